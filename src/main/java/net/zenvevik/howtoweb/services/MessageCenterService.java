/*
 * Keeps an in-memory map of contacts from the message center API, serves filtered Observables over
 * it by connection status, and tells registered listeners each time the map is rebuilt. API calls
 * run on the io scheduler and deliver on the Android main thread. After the first load finishes,
 * contactsObservable is replaced by an Observable over the cached map values, so the getters read
 * cached state. Contact suggestions are fetched separately and filtered against ids marked
 * "later", which are saved as JSON through Storage, and ids marked "contacted", which are kept
 * only in memory.
 */
package net.zenvevik.howtoweb.services;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.howtoweb.api.ErrorWrapper;
import net.zenvevik.howtoweb.api.MessageCenterApi;
import net.zenvevik.howtoweb.api.ResponseWrapper;
import net.zenvevik.howtoweb.models.Contact;
import net.zenvevik.howtoweb.models.ContactAction;
import net.zenvevik.howtoweb.models.LayerToken;
import net.zenvevik.howtoweb.utils.ThrottleRunnable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class MessageCenterService {

    /**
     * Storage key whose value is a JSON array of contact ids, for example "[3,7]".
     */
    private static final String KEY_MARKED_LATER = "marked_later";

    private final MessageCenterApi messageCenterApi;

    private final Set<OnContactsChangedListener> listeners;
    /**
     * Loaded from Storage in the constructor and written back by SaveMarkedRunnable.
     */
    private final List<Integer> markedLaterIds;
    /**
     * Never written to Storage, so these ids start empty with each new instance.
     */
    private final List<Integer> markedContactedIds;
    private final SaveMarkedRunnable saveMarkedRunnable;
    private final Gson gson;
    private final Storage storage;

    /**
     * Built when the field is set up, so it is bound to the looper of the thread that constructs
     * the service; invalidateContacts posts its work there.
     */
    private Handler handler = new Handler();
    private Observable<Contact> contactSuggestionsObservable;

    /**
     * True from setupContactSuggestions until a subscriber receives a suggestions response; while
     * true, refresh requests are ignored.
     */
    private boolean contactSuggestionsRefresh;
    /**
     * Guards reloadContacts so that only one contacts request runs at a time.
     */
    private boolean refreshInProgress;

    private Observable<Contact> contactsObservable;
    /**
     * Keyed by contact id, so a put with an existing id replaces that contact.
     */
    private final Map<Integer, Contact> contacts;



    @Inject
    public MessageCenterService(MessageCenterApi messageCenterApi, Gson gson, Storage storage) {
        this.messageCenterApi = messageCenterApi;
        this.saveMarkedRunnable = new SaveMarkedRunnable();
        this.markedLaterIds = new ArrayList<>();
        this.markedContactedIds = new ArrayList<>();
        this.gson = gson;
        this.storage = storage;

        this.contacts = new HashMap<>();
        this.listeners = new HashSet<>();

        // The default "[]" gives an empty list on first run, before anything has been saved.
        this.markedLaterIds.addAll(gson.<Collection<Integer>>fromJson(storage.getString(KEY_MARKED_LATER, "[]"),
                new TypeToken<List<Integer>>() {
                }.getType()));

        setupContacts();
        setupContactSuggestions();
    }

    private void setupContacts() {
        // Set before subscribing, and cleared only in the success or error callback below.
        refreshInProgress = true;
        contactsObservable = messageCenterApi.contacts()
                .map(ResponseWrapper::getData)
                .flatMapObservable(Observable::from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // toList waits for every contact, so the map is replaced in one step and listeners never
        // see a partial list.
        contactsObservable
                .toList()
                .subscribe(items -> {
                            // Clearing first drops contacts that the server no longer returns.
                            contacts.clear();
                            for (Contact contact : items) {
                                contacts.put(contact.getId(), contact);
                            }

                            refreshInProgress = false;
                            saveAndBroadcastContacts();
                        },
                        (e) -> {
                            // On failure the map is emptied, so getters then emit nothing instead
                            // of old data.
                            contacts.clear();
                            refreshInProgress = false;

                            saveAndBroadcastContacts();
                        });
    }

    private void setupContactSuggestions() {
        contactSuggestionsRefresh = true;
        contactSuggestionsObservable = messageCenterApi.contactSuggestions()
                .map(resp -> {
                    // Runs only when a subscriber receives a response, not when the chain is
                    // built.
                    contactSuggestionsRefresh = false;
                    return resp.getData();
                })
                .flatMapObservable(Observable::from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void dispatchContactsChanged() {
        for (OnContactsChangedListener listener : listeners)
            listener.onContactsChanged();
    }

    /**
     * 1. Rebuilds the contacts observable from the cached contacts
     * 2. Notifies about contacts changes
     */
    final void saveAndBroadcastContacts() {
        // Observable.from reads the map's values at each subscription, so later puts show up to
        // new subscribers.
        contactsObservable = Observable.from(contacts.values());
        dispatchContactsChanged();
    }

    public void addContactChangedListener(OnContactsChangedListener listener) {
        listeners.add(listener);
    }

    public void removeContactChangedListener(OnContactsChangedListener listener) {
        listeners.remove(listener);
    }

    public void invalidateContacts() {
        // Deferred to the handler's looper instead of running on the caller's thread.
        handler.post(() -> saveAndBroadcastContacts());
    }

    public void reloadContacts() {
        if (!refreshInProgress) setupContacts();
    }

    public Observable<Contact> getContactSuggestions(boolean refresh) {
        // A refresh is skipped while an earlier suggestions response is still unreceived, so
        // getContactSuggestions(true) called twice in a row builds the request only once.
        if (refresh && !contactSuggestionsRefresh) setupContactSuggestions();
        // The filters check the id lists as each item is emitted, so after markAsLater(7) any
        // later subscription leaves out contact 7.
        return contactSuggestionsObservable
                .filter(item -> !markedLaterIds.contains(item.getId()))
                .filter(item -> !markedContactedIds.contains(item.getId()));
    }

    public Observable<LayerToken> getLayerToken(String nonce) {
        // The request runs on io, the result comes on the main thread, and the Single is exposed
        // as an Observable.
        return messageCenterApi.layerToken(nonce).map(ResponseWrapper::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .doOnError(err -> getLayerToken(nonce));
    }

    public Observable<Contact> getActiveContacts() {
        // The status match ignores case, so "connected" also counts as active.
        return contactsObservable
                .filter(item -> item.getConnectionDetails().getStatus().equalsIgnoreCase("Connected"));
    }

    public Observable<Contact> getInvitedContacts() {
        // Both "RequestSent" and "Saved" count as invited.
        return contactsObservable
                .filter(item -> item.getConnectionDetails().getStatus().equalsIgnoreCase("RequestSent") ||
                        item.getConnectionDetails().getStatus().equalsIgnoreCase("Saved"));
    }

    public Observable<Contact> getInvitationContacts() {
        return contactsObservable
                .filter(item -> item.getConnectionDetails().getStatus().equalsIgnoreCase("RequestReceived"));
    }

    public Observable<Contact> getContact(int contactId) {
        // Emits null rather than an error when no contact has this id.
        return contactsObservable
                .firstOrDefault(null, item -> item.getId() == contactId);
    }

    public Observable<ErrorWrapper> addContact(int contactId, ContactAction contactAction) {
        return messageCenterApi.contactAction(contactId, contactAction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // The map is updated only when there is no error, so subscribers get null on
                    // success and the error otherwise.
                    if (response.getError() == null) {
                        contacts.put(contactId, response.getData());

                        saveAndBroadcastContacts();
                    }
                    return response.getError();
                })
                .toObservable();
    }

    public Observable<ErrorWrapper> activateContact(int contactId, ContactAction contactAction) {
        return messageCenterApi.contactAction(contactId, contactAction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (response.getError() == null) {
                        // Same flow as addContact: the server's returned contact replaces the
                        // cached one.
                        contacts.put(contactId, response.getData());

                        saveAndBroadcastContacts();
                    }
                    return response.getError();
                }).toObservable();
    }

    public Observable<ErrorWrapper> saveContact(int contactId) {
        return messageCenterApi.saveContact(contactId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (response.getError() == null) {
                        // Rebroadcasts the current map without changing it.
                        saveAndBroadcastContacts();
                    }

                    return response.getError();
                })
                .toObservable();
    }

    public void markContactActive(Contact contact) {
        // An existing entry is kept, so it is the stored instance, not the argument, whose status
        // is set.
        if (!contacts.containsKey(contact.getId()))
            contacts.put(contact.getId(), contact);
        contacts.get(contact.getId()).getConnectionDetails().setStatus("Connected");
        saveAndBroadcastContacts();
    }

    public void markAsLater(int contactId) {
        markedLaterIds.add(contactId);
        // Hands the save to SaveMarkedRunnable, whose execute writes the whole list.
        saveMarkedRunnable.run();
    }

    public void markAsContacted(int contactId) {
        markedContactedIds.add(contactId);
    }

    public void clearMarkedList() {
        // Cancelling first keeps a pending save from writing the old ids back after the clear.
        saveMarkedRunnable.cancel();
        markedLaterIds.clear();
        storage.putString(KEY_MARKED_LATER, "[]");
    }

    private class SaveMarkedRunnable extends ThrottleRunnable {
        public SaveMarkedRunnable() {
            // Passes 3000 milliseconds to ThrottleRunnable.
            super(TimeUnit.SECONDS.toMillis(3));
        }

        @Override protected void execute() {
            // The whole list is serialized, so an id marked twice is stored twice.
            storage.putString(KEY_MARKED_LATER, gson.toJson(markedLaterIds));
        }
    }

    public interface OnContactsChangedListener {
        void onContactsChanged();
    }

}
