/*
 * Shows conference and party venues on a map with two tabs, while the venue data and the current
 * selection live in LocationsViewModel. Binding setup adds the tabs. Once fine location permission
 * is held or granted, it adds a map fragment whose ready callback draws the selected tab's
 * markers, sets the marker click handler and centers the camera. A tab change redraws the markers
 * and recenters. A marker tap or a list row tap goes through markerClicked, which swaps pin icons,
 * pans the camera and asks the view model to select the matching venue. The drawn markers and the
 * last tapped marker are stored in the view model.
 */
package net.zenvevik.howtoweb.ui.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.autobind.BindingViewHolder;
import net.zenvevik.autobind.ViewHolderFactory;
import net.zenvevik.core.android.Notifier;
import net.zenvevik.core.functions.Action0;
import net.zenvevik.core.util.Logger;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentLocationsBinding;
import net.zenvevik.howtoweb.databinding.ItemMapPoiBinding;
import net.zenvevik.howtoweb.models.Location;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.views.OnShadowChangedListener;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class LocationsFragment extends AppFragment<LocationsViewModel> implements LocationsViewModel.Delegate, TabLayout.OnTabSelectedListener {

    /**
     * Matched in onRequestPermissionsResult; any other request code is ignored there.
     */
    public static final int REQUEST_CODE_PERMISSION_FINE_LOCATION = 1;
    private static final LatLng ON_ERROR_LATLNG = new LatLng(44.4323853, 26.1011339); /* Fallback map center when no locations are available. */

    private FragmentLocationsBinding binding;

    /**
     * Null until the map fragment reports ready; onTabSelected checks this before drawing.
     */
    private GoogleMap googleMap;
    private TabLayout tabLayout;
    /**
     * The host activity, cast in onAttach, which hides a shadow while this screen is started.
     */
    private OnShadowChangedListener shadowChangedListener;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_locations;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        super.onBindView(view, savedInstanceState);
        // The delegate is set first so that a load error can reach onApiError.
        viewModel.setDelegate(this);

        binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        setTitle(getResources().getString(R.string.title_venues));
        tabLayout = binding.tabLayout;

        /* Setup tab's names */
        tabLayout.setTabTextColors(getResources().getColor(R.color.blue), getResources().getColor(R.color.blue));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.blue));
        // Tab order matters: position 0 is the conference set and position 1 is the parties set,
        // as read in onTabSelected and initMap.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.conference));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.parties));
        // The listener is added after the tabs, so selecting the first tab as it is added does not
        // trigger a redraw.
        tabLayout.addOnTabSelectedListener(this);

        // Runtime permission checks exist only from API 23; below that the map starts at once.
        // Without a grant, the map is created only from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_PERMISSION_FINE_LOCATION);
            } else {
                initMap();
            }
        } else {
            initMap();
        }
    }

    private void initMap() {
        // A new map fragment is made on each call and placed into the R.id.map container by the
        // transaction below; the callback runs once the map is ready.
        SupportMapFragment mapFragment = new SupportMapFragment();

        mapFragment.getMapAsync(googleMap -> {
            this.googleMap = googleMap;
            // Either location grant turns on the my-location layer and draws the markers; with
            // neither grant, no markers and no click handler are set.
            if ((ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    || (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

                googleMap.setMyLocationEnabled(true);
                // Markers start with the selected tab's set: the conference one, added first,
                // unless another tab was chosen while the map loaded. addMarkers must run before
                // centerMap because it sets the category flag that centerMap reads.
                addMarkers(tabLayout.getSelectedTabPosition() != 1);
                setMapMarkerListener();
                centerMap();
            }
        });

        // commitAllowingStateLoss does not throw if the host state has already been saved, as can
        // happen when this is reached from the permission result.
        getFragmentManager()
                .beginTransaction()
                .add(R.id.map, mapFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_FINE_LOCATION:
                // Every result must be granted to continue. An empty grantResults leaves
                // canContinue true and starts the map, and the ready callback's own permission
                // check then decides.
                boolean canContinue = true;
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        Logger.i("Permission", "Granted");
                    } else {
                        canContinue = false;
                        Logger.e("Permission", "Denied");
                    }
                }

                if (canContinue) {
                    initMap();
                } else if (isAdded()) {
                    Notifier.prompt(getActivity(), "Permissions not granted for the location.", new Action0() {
                        @Override
                        public void run() {
                            getNavigationService().navigateTo(NavSpec.create("PATH_SWIPE"));
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnShadowChangedListener, or this cast throws
        // ClassCastException.
        shadowChangedListener = (OnShadowChangedListener) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The shadow is hidden while the screen is started and shown again in onStop before super,
        // so it comes back whenever the screen stops.
        if (shadowChangedListener != null) {
            shadowChangedListener.hideShadow();
        }
    }

    @Override
    public void onStop() {
        if (shadowChangedListener != null) {
            shadowChangedListener.showShadow();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        shadowChangedListener = null;
        super.onDestroy();
    }

    @Override
    public void onApiError() {
        // Retry reloads through the view model; the other choice backs out of this screen.
        Prompt.retry(getContext(), R.string.error_generic_alert, () -> viewModel.loadLocations(),
                () -> getActivity().onBackPressed());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Until the map is ready there is nothing to draw; its callback draws the selected tab.
        if (googleMap == null) {
            return;
        }
        switch (tab.getPosition()) {
            case 0:
                addMarkers(true);
                break;
            case 1:
                addMarkers(false);
                break;
            default:
                break;
        }
        centerMap();
        // googleMap.clear removed the marker this pointed to, so the next tap does not try to
        // reset that marker's icon.
        viewModel.setLastMarker(null);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void addMarkers(boolean isConference) {
        // All drawn markers are removed and the old list in the view model is emptied before it is
        // replaced. The category flag is set first, so centerMap and the bindings see the new tab.
        googleMap.clear();
        viewModel.clearMarkerList();
        viewModel.setConferenceLocation(isConference);
        List<Marker> markers = new ArrayList<>();
        List<MarkerOptions> markerOptionsList;
        if (isConference) {
            markerOptionsList = viewModel.getConferenceMarkerOptionsList();
        } else {
            markerOptionsList = viewModel.getPartiesMarkerOptionsList();
        }
        // Markers keep the order of the options, which follows the view model's location order.
        for (MarkerOptions markerOptions : markerOptionsList) {
            Marker marker = googleMap.addMarker(markerOptions);
            markers.add(marker);
        }
        viewModel.setMarkerList(markers);
    }

    private void setMapMarkerListener() {
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                markerClicked(marker);
                // Returning true consumes the tap, so the map's default info window and camera
                // move do not run; markerClicked does its own pan instead.
                return true;
            }
        });
    }

    private void centerMap() {
        LatLng mapCenter;
        // Centers on the first location of the current category at zoom 14.2, or on the fallback
        // point when that list is empty.
        if (viewModel.isConferenceLocation()) {
            if (viewModel.getConferenceLocations().size() > 0) {
                mapCenter = new LatLng(viewModel.getConferenceLocations().get(0).getLat(), viewModel.getConferenceLocations().get(0).getLng());
            } else {
                mapCenter = ON_ERROR_LATLNG;
            }
        } else {
            if (viewModel.getPartiesLocations().size() > 0) {
                mapCenter = new LatLng(viewModel.getPartiesLocations().get(0).getLat(), viewModel.getPartiesLocations().get(0).getLng());
            } else {
                mapCenter = ON_ERROR_LATLNG;
            }
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mapCenter, 14.2f);
        googleMap.animateCamera(cameraUpdate);
        // After the camera moves, the selection is refreshed from the stored location name, not
        // from the center point.
        viewModel.setupCurrentPoi();
    }

    public void markerClicked(Marker marker) {
        // The previous marker goes back to the small pin first; if it is the same marker, it is
        // enlarged again below.
        if (viewModel.getLastMarker() != null) {
            viewModel.getLastMarker().setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin));
        }
        viewModel.setupCurrentPoi(marker.getPosition());
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_big));
        // newLatLng pans the camera without changing the zoom.
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        viewModel.setLastMarker(marker);
    }

    /**
     * Called from a list row. It finds the drawn marker by exact coordinate equality, which holds
     * because each marker was built from the same Location's lat and lng. A location outside the
     * current tab matches nothing, and the tap does nothing.
     */
    public void markerSelected(LatLng position) {
        for (Marker marker : viewModel.getMarkerList()) {
            if (marker.getPosition().latitude == position.latitude
                    && marker.getPosition().longitude == position.longitude) {
                markerClicked(marker);
                break;
            }
        }
    }

    public MapViewHolderFactory getViewHolderFactory() {
        return new MapViewHolderFactory();
    }

    /**
     * An inner, non-static class, so holders can call markerSelected and startActivity on this
     * fragment. The cast assumes every row binding is an ItemMapPoiBinding.
     */
    public class MapViewHolderFactory implements ViewHolderFactory {
        @Override
        public BindingViewHolder createViewHolder(ViewDataBinding binding, int position) {
            return new MapViewHolder((ItemMapPoiBinding) binding);
        }

        public class MapViewHolder extends BindingViewHolder<ItemMapPoiBinding, Location> {

            /**
             * Set in bind; both listeners read it at click time, so a reused holder acts on its
             * current row.
             */
            private Location item;

            public MapViewHolder(ItemMapPoiBinding binding) {
                super(binding);
            }

            /**
             * Exposed to the row layout through binding.setHolder.
             */
            @Bindable
            public View.OnClickListener descriptionListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    markerSelected(new LatLng(item.getLat(), item.getLng()));
                }
            };

            @Bindable
            public View.OnClickListener directionsListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens an ACTION_VIEW intent on a maps URL that has the row's coordinates as
                    // the destination address.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr=" + item.getLat() + "," + item.getLng()));
                    startActivity(intent);
                }
            };

            @Override
            public void bind(int position, Location item) {
                // The item is stored before setHolder, so the listeners never act on an earlier
                // row.
                this.item = item;
                binding.setItem(item);
                binding.setHolder(this);
            }
        }
    }
}
