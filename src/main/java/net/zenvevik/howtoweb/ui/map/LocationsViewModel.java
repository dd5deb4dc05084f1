/*
 * Holds the venue data behind the map screen: it loads every location from ConferenceService,
 * splits them into conference and party lists by type, and tracks the selected venue by name.
 * LocationsFragment reads these lists to build markers, stores the drawn markers and the last
 * tapped one here, and sets the category flag on each tab change. Selection goes from the
 * arguments or a marker position to locationName, then to selectedLocation. Bindings are refreshed
 * with BR._all. A Delegate must be set before a load fails, because the error path calls it.
 */
package net.zenvevik.howtoweb.ui.map;

import android.databinding.Bindable;
import android.os.Bundle;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Location;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.ui.AppViewModel;

public class LocationsViewModel extends AppViewModel {

    /**
     * All loaded locations; the two lists below are filtered from it again on each load.
     */
    private final List<Location> locationList = new ArrayList<>();
    private final List<Location> conferenceLocations = new ArrayList<>();
    private final List<Location> partiesLocations = new ArrayList<>();

    private ConferenceService conferenceService;
    private Delegate delegate;
    /**
     * True while the conference tab's markers are shown; centerMap reads it to choose which list
     * to center on.
     */
    private boolean conferenceLocation;
    /**
     * Name of the venue to select; it stays empty until the arguments or a marker tap set it.
     */
    private String locationName = "";
    private String locationType = "";
    private Location selectedLocation;
    private Marker lastMarker;
    private List<Marker> markerList;

    @Inject
    public LocationsViewModel(ConferenceService conferenceService) {
        this.conferenceService = conferenceService;
    }

    @Override
    public void onNewArguments(Bundle arguments) {
        super.onNewArguments(arguments);
        // When the keys are absent, the defaults are no preselected name and the Conference type.
        // Each new set of arguments triggers a reload.
        locationName = arguments.getString("ARG_LOCATION", "");
        locationType = arguments.getString("ARG_LOCATION_TYPE", "Conference");
        loadLocations();
    }

    public void loadLocations() {
        // toList gathers every emitted location into one list, so the success branch runs once per
        // load with the full set.
        conferenceService.getLocations()
                .toList()
                .subscribe(
                        locations -> {
                            locationList.clear();
                            locationList.addAll(locations);
                            // The split lists are cleared because the setup methods only append;
                            // without this, a reload would duplicate every venue.
                            conferenceLocations.clear();
                            partiesLocations.clear();
                            setupConferenceLocations();
                            setupPartiesLocations();
                            // Preselects by the argument name; if no name matches, the previous
                            // selection stays.
                            setSelectedLocation(locationName);
                            notifyPropertyChanged(BR._all);
                        },
                        e -> {
                            // delegate must be set by this point, or this call throws
                            // NullPointerException.
                            delegate.onApiError();
                        }
                );
    }

    public void setupConferenceLocations() {
        for (Location location : locationList) {
            // The type match ignores case. A type that is neither Conference nor Party ends up in
            // neither list.
            if (location.getType().equalsIgnoreCase("Conference")) {
                conferenceLocations.add(location);
            }
        }
    }

    public void setupPartiesLocations() {
        for (Location location : locationList) {
            if (location.getType().equalsIgnoreCase("Party")) {
                partiesLocations.add(location);
            }
        }
    }

    public String getLocationType() {
        return locationType;
    }

    public List<Location> getLocationList() {
        return locationList;
    }

    public List<Location> getConferenceLocations() {
        return conferenceLocations;
    }

    public List<Location> getPartiesLocations() {
        return partiesLocations;
    }

    public Location getSelectedLocation() {
        return selectedLocation;
    }

    public void setSelectedLocation(String selectedLocationName) {
        for (Location location : locationList) {
            // The first case-insensitive match wins and ends the search.
            if (location.getName().equalsIgnoreCase(selectedLocationName)) {
                selectedLocation = location;
                break;
            }
        }
    }

    public List<Marker> getMarkerList() {
        return markerList;
    }

    public void setMarkerList(List<Marker> markerList) {
        this.markerList = markerList;
    }

    public void clearMarkerList() {
        // Empties the fragment's previous marker list in place before a new one is set.
        if (markerList != null) {
            markerList.clear();
        }
    }

    public Marker getLastMarker() {
        return lastMarker;
    }

    public void setLastMarker(Marker lastMarker) {
        this.lastMarker = lastMarker;
    }

    public List<MarkerOptions> getConferenceMarkerOptionsList() {
        List<MarkerOptions> markerOptionsList = new ArrayList<>();
        for (Location mapItem : conferenceLocations) {
            // Builds new options on each call: one small pin per conference location, in list
            // order, titled with its name.
            markerOptionsList.add(new MarkerOptions()
                            .position(new LatLng(mapItem.getLat(), mapItem.getLng()))
                            .title(mapItem.getName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin))
            );
        }
        return markerOptionsList;
    }

    public List<MarkerOptions> getPartiesMarkerOptionsList() {
        List<MarkerOptions> markerOptionsList = new ArrayList<>();
        for (Location mapItem : partiesLocations) {
            markerOptionsList.add(new MarkerOptions()
                            .position(new LatLng(mapItem.getLat(), mapItem.getLng()))
                            .title(mapItem.getName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin))
            );
        }
        return markerOptionsList;
    }

    /**
     * Maps a marker position back to a location by exact lat and lng, then selects by that
     * location's name; a position with no match changes nothing.
     */
    public void setupCurrentPoi(LatLng position) {
        for (Location location : locationList) {
            if (location.getLng() == position.longitude
                    && location.getLat() == position.latitude) {
                locationName = location.getName();
                setupCurrentPoi();
                break;
            }
        }
    }

    public void setupCurrentPoi() {
        if (locationList != null) {
            // There is no break, so with repeated names the last match in locationList is
            // selected, whereas setSelectedLocation keeps the first.
            for (Location location : locationList) {
                if (location.getName().equalsIgnoreCase(locationName)) {
                    selectedLocation = location;
                }
            }
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Bindable
    public boolean isConferenceLocation() {
        return conferenceLocation;
    }

    public void setConferenceLocation(boolean conferenceLocation) {
        this.conferenceLocation = conferenceLocation;
        // BR._all refreshes every bound property, not only this one.
        notifyPropertyChanged(BR._all);
    }

    /**
     * A package-private callback that LocationsFragment implements to handle load failures.
     */
    interface Delegate {
        void onApiError();
    }
}
