/*
 * Backs an attendee detail screen with data-binding properties: onNewArguments reads the attendee
 * from the bundle, then starts asynchronous loads of domain tags, contact connection status, the
 * logged-in account, founded startups and, for speakers, tracks followed by events. Each load's
 * subscriber stores its result and calls notifyPropertyChanged so bound views refresh. The view
 * model registers as a contact-change listener in onCreate and unregisters in onDestroy, so a
 * contact update re-reads the attendee and conversation status. A Delegate set by the screen
 * receives API errors and, for the swipe flow, completed contact actions.
 */
package net.zenvevik.howtoweb.ui.attendees;

import android.content.Context;
import android.databinding.Bindable;
import android.os.Bundle;
import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Logger;
import net.zenvevik.core.util.Strings;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.models.Contact;
import net.zenvevik.howtoweb.models.Domain;
import net.zenvevik.howtoweb.models.Startup;
import net.zenvevik.howtoweb.models.Track;
import net.zenvevik.howtoweb.services.ConferenceService;
import net.zenvevik.howtoweb.services.MessageCenterService;
import net.zenvevik.howtoweb.services.UserService;
import net.zenvevik.howtoweb.ui.AppViewModel;
import net.zenvevik.howtoweb.ui.speakers.EventSpeakerViewModel;
import net.zenvevik.howtoweb.ui.viewmodels.ItemTagMineViewModel;

import rx.Subscription;

public class AttendeeDetailViewModel extends AppViewModel implements MessageCenterService.OnContactsChangedListener {
    /**
     * Conversation status codes produced by setupConversationStatus from the contact's status
     * string and exposed through getConversationStatus.
     */
    public static final int STATUS_NONE = 0;
	public static final int STATUS_INVITE_SENT = 1;
	public static final int STATUS_INVITE_RECEIVED = 2;
	public static final int STATUS_ACTIVE = 3;

	private MessageCenterService messageCenterService;
	private ConferenceService conferenceService;
	private UserService userService;
	private Delegate delegate;

	private Attendee attendee;
	private List<ItemTagMineViewModel> myDomains;
	private List<String> interestDomains;
    /**
     * These lists are final and refilled in place with clear and addAll, so bound views keep the
     * same list instance.
     */
    private final List<EventSpeakerViewModel> eventList = new ArrayList<>();
    private final List<Startup> startupList = new ArrayList<>();

	private boolean fromSwipeFragment;
	private boolean messageActionsActivated;
	/**
	 * Holds 0 (STATUS_NONE) until a contact result arrives.
	 */
	private int conversationStatus;
	/**
	 * Kept so the account lookup can be cancelled before a new one starts and when the view model
	 * is destroyed.
	 */
	private Subscription accountSubscription;

	@Inject
	public AttendeeDetailViewModel(MessageCenterService messageCenterService,
	                               ConferenceService conferenceService,
	                               UserService userService) {
		this.messageCenterService = messageCenterService;
		this.conferenceService = conferenceService;
		this.userService = userService;
	}

	@Override
	public void onCreate(Context context) {
		super.onCreate(context);
		// Paired with removeContactChangedListener in onDestroy.
		messageCenterService.addContactChangedListener(this);
	}

	@Override
	public void onNewArguments(Bundle arguments) {
		super.onNewArguments(arguments);

		if (arguments.containsKey("ARG_ATTENDEE")) {
			attendee = arguments.getParcelable("ARG_ATTENDEE");
			// Speakers load tracks first, and loadTrackList then chains into loadEventData so each
			// event can be labelled with its track name.
			if(attendee.isSpeaker()) {
				loadTrackList();
			}
		}

		// An explicit swipe flag wins: true disables message actions and false enables them. This
		// branch assigns the field directly, while the other branches go through the setter, which
		// also notifies binding.
		if (arguments.containsKey("ARG_FROM_SWIPE_FRAGMENT")) {
			fromSwipeFragment = arguments.getBoolean("ARG_FROM_SWIPE_FRAGMENT");
			messageActionsActivated = !fromSwipeFragment;
		} else if (attendee.hasApp() && userService.isLoggedIn()) {
			setMessageActionsActivated(true);
		} else {
			setMessageActionsActivated(false);
		}

		// Each new argument bundle gets fresh lists, which loadDomains fills when its result
		// arrives.
		myDomains = new ArrayList<>();
		interestDomains = new ArrayList<>();

		loadDomains();
		loadContact(attendee.getId());

		// Runs after the rule above, so when its asynchronous result shows the attendee is the
		// logged-in account, message actions are turned off whatever that rule chose.
		checkIfAttendeeIsLoggedUser(attendee.getId());

        loadStartupList(attendee);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Only the account subscription is stored; the other loads are not cancelled here.
		if (accountSubscription != null && !accountSubscription.isUnsubscribed()) accountSubscription.unsubscribe();
		messageCenterService.removeContactChangedListener(this);
	}

	public void loadDomains() {
		// The lists are cleared before refilling so a repeated load does not duplicate tags.
		// BR._all refreshes every bound property, and failures go to the delegate only if one is
		// set.
		conferenceService.getDomains()
				.toList()
				.subscribe(domains -> {
					myDomains.clear();
					interestDomains.clear();
					setupDomainsForAttendee(domains);
					notifyPropertyChanged(BR._all);
				}, e -> {
					if (delegate != null) delegate.onApiError();
				});
	}

	/**
	 * Failures are only logged, leaving conversationStatus at its previous value.
	 */
	public void loadContact(int id) {
		messageCenterService.getContact(id).subscribe(contact -> setupConversationStatus(contact),
				throwable -> Logger.e(throwable));
	}

	private void setupDomainsForAttendee(List<Domain> domains) {

		// At most one special tag is added, and speaker takes precedence over spotlight, which
		// needs at least one startup id. Domain tags follow in profile order: profile ids [3, 1]
		// produce tags for domain 3 and then domain 1, and an id with no matching domain adds
		// nothing.
		if(attendee.isSpeaker()){
			myDomains.add(new ItemTagMineViewModel(getApplicationContext(), ItemTagMineViewModel.TYPE_SPECIAL, getApplicationContext().getString(R.string.type_speaker)));
		} else if(attendee.getStartupIds() != null && attendee.getStartupIds().size() > 0){
			myDomains.add(new ItemTagMineViewModel(getApplicationContext(), ItemTagMineViewModel.TYPE_SPECIAL, getApplicationContext().getString(R.string.type_spotlight)));
		}
		for (Integer id : attendee.getProfile().getDomains()) {
			for (Domain domain : domains){
				if (domain.getId() == id) {
					myDomains.add(new ItemTagMineViewModel(getApplicationContext(), ItemTagMineViewModel.TYPE_NORMAL, domain.getDomainName()));
				}
			}
		}

		for (Integer id : attendee.getProfile().getInterests()) {
			for (Domain domain : domains){
				if (domain.getId() == id) {
					// Interests use the domain's interest name rather than its domain name.
					interestDomains.add(domain.getInterestName());
				}
			}
		}
	}

	private void checkIfAttendeeIsLoggedUser(int id) {
		if (accountSubscription != null && !accountSubscription.isUnsubscribed()) accountSubscription.unsubscribe();
		accountSubscription = userService.getAccount().subscribe(accountWrapper -> {
			// Matching ids mean the attendee is the current user, so messaging actions are
			// switched off.
			if (accountWrapper.getAccount().getId() == id) {
				setMessageActionsActivated(false);
			}
		}, throwable -> Logger.e(throwable));
	}

	private void setupConversationStatus(Contact contact) {
		if(contact == null) {
			conversationStatus = STATUS_NONE;
		} else {
			String status = contact.getConnectionDetails().getStatus();
			// Comparisons ignore case, and "None" and "Saved" both map to STATUS_NONE. An
			// unrecognised string leaves the previous status unchanged, but the notification below
			// still fires.
			if(status.equalsIgnoreCase("None")) {
				conversationStatus = STATUS_NONE;
			} else if(status.equalsIgnoreCase("Saved")) {
				conversationStatus = STATUS_NONE;
			} else if(status.equalsIgnoreCase("RequestSent")) {
				conversationStatus = STATUS_INVITE_SENT;
			} else if(status.equalsIgnoreCase("RequestReceived")) {
				conversationStatus = STATUS_INVITE_RECEIVED;
			} else if(status.equalsIgnoreCase("Connected")) {
				conversationStatus = STATUS_ACTIVE;
			}
		}
		notifyPropertyChanged(BR.conversationStatus);
	}

    private void loadStartupList(Attendee attendee) {
        conferenceService.getStartupsForFounder(attendee)
                .toList()
                .subscribe(startups -> {
                    startupList.clear();
                    startupList.addAll(startups);
                    notifyPropertyChanged(BR.startupList);
                }, throwable -> Logger.e(throwable));
    }

    public void loadTrackList() {
		conferenceService.getTracks()
				.toList()
				.subscribe(tracks -> loadEventData(tracks),
						throwable -> Logger.e(throwable));
	}

    public void loadEventData(List<Track> trackList) {
        conferenceService.getEventsForSpeaker(attendee)
				.map(event -> {

					// Linear search where the first track with the event's track id wins; with a
					// null or empty track list, or no match, the name stays empty.
					String trackName ="";
					if(!Lists.isNullOrEmpty(trackList)) {
						for (Track track : trackList) {
							if (track.getId() == event.getTrackId()) {
								trackName = track.getName();
								break;
							}
						}
					}

					return new EventSpeakerViewModel(getApplicationContext(), event, trackName);
				})
				.toList()
				.subscribe(events -> {
					eventList.clear();
					eventList.addAll(events);
					notifyPropertyChanged(BR.eventList);
				}, e -> {
					if (delegate != null) delegate.onApiError();
				});}

	@Override
	public void onContactsChanged() {
		// Ignored until an attendee is set. A non-null contact replaces the attendee, while a null
		// one keeps the old attendee but still refreshes all bindings.
		if (isLoaded()) {
			messageCenterService.getContact(attendee.getId()).subscribe(contact -> {
				if (contact != null) {
					attendee = contact;
					setupConversationStatus(contact);
				}

				notifyPropertyChanged(BR._all);
				// The delegate is told only in the swipe flow.
				if (fromSwipeFragment && delegate != null) delegate.onContactActionCompleted();
			}, throwable -> Logger.e(throwable));
		}
	}

	public void markAsLater() {
		messageCenterService.markAsLater(attendee.getId());
	}

	public void setDelegate(Delegate delegate) {
		this.delegate = delegate;
	}

	@Bindable
	public Attendee getAttendee() {
		return attendee;
	}

	@Bindable
	public boolean isLoaded() {
		return attendee != null;
	}

	@Bindable
	public List<ItemTagMineViewModel> getMyDomains(){ return myDomains; }

	@Bindable
	public List<String> getInterestDomains() {return interestDomains;}

	@Bindable
	public List<EventSpeakerViewModel> getEventList() { return eventList; }

	@Bindable
	public boolean isFromSwipeFragment() {
		return fromSwipeFragment;
	}

	public void setFromSwipeFragment(boolean fromSwipeFragment) {
		this.fromSwipeFragment = fromSwipeFragment;
		notifyPropertyChanged(BR.fromSwipeFragment);
	}

	@Bindable
	public boolean isMessageActionsActivated() {
		return messageActionsActivated;
	}

	public void setMessageActionsActivated(boolean messageActionsActivated) {
		this.messageActionsActivated = messageActionsActivated;
		notifyPropertyChanged(BR.messageActionsActivated);
	}

	@Bindable
	public int getConversationStatus() {
		return conversationStatus;
	}

	/**
	 * Null or empty handles count as absent for each network.
	 */
	public boolean hasLinkedin() {
		return attendee != null && !Strings.isNullOrEmpty(attendee.getProfile().getSocialMedia().getLinkedinId());
	}

	public boolean hasTwitter() {
		return attendee != null && !Strings.isNullOrEmpty(attendee.getProfile().getSocialMedia().getTwitterHandle());
	}

	public boolean hasFacebook() {
		return attendee != null && !Strings.isNullOrEmpty(attendee.getProfile().getSocialMedia().getFacebookId());
	}

	public boolean hasWebsite() {
		// The website must also pass URLUtil.isValidUrl, not just be non-empty.
		return attendee != null && URLUtil.isValidUrl(attendee.getProfile().getSocialMedia().getWebsite());
	}

	public boolean isFounder(){
		// A non-null but empty startup id list counts here, while the spotlight tag in
		// setupDomainsForAttendee needs at least one id.
		return attendee != null && attendee.getStartupIds() != null;
	}

	public boolean showDomains() {
		// Domain and interest sections need a non-empty id list and a logged-in user.
		return attendee != null && attendee.getProfile().getDomains() != null && attendee.getProfile().getDomains().size()>0 && userService.isLoggedIn();
	}

	public boolean showInterests() {
		return attendee != null && attendee.getProfile().getInterests() != null && attendee.getProfile().getInterests().size()>0 && userService.isLoggedIn();
	}

	@Bindable
	public List<Startup> getStartupList() {return startupList;}

	/**
	 * onApiError is called when domain or event loading fails; onContactActionCompleted is called
	 * after a contact change in the swipe flow.
	 */
	public interface Delegate {
		void onApiError();
		void onContactActionCompleted();
	}
}
