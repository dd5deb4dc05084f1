/*
 * Checks the account and contact services without any screen, by waiting on their Rx observables
 * while the main looper runs. The contact service is taken from the injector on the first logIn,
 * and later logIns reload it under the new session. first waits for one item and turns an error
 * into a test failure, while ids blocks until an observable completes and sorts the contact ids.
 * The second test cuts the network while the account loads, then restores it.
 */
package net.zenvevik.howtoweb;

import net.zenvevik.fuse.inject.Injector;
import net.zenvevik.howtoweb.models.AccountWrapper;
import net.zenvevik.howtoweb.models.Contact;
import net.zenvevik.howtoweb.models.ContactAction;
import net.zenvevik.howtoweb.services.MessageCenterService;
import net.zenvevik.howtoweb.services.Storage;
import net.zenvevik.howtoweb.services.UserService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The services against the backend stand-in, where no screen's test takes the same path: a request
 * that one user sends is seen and accepted by the other, each signed in through UserService with
 * the token ApiModule keeps and sends.
 */
public class ServicesTest extends JobTestCase {

    /**
     * Set by each test. contacts stays null until the first logIn creates it.
     */
    private Injector injector;
    private UserService users;
    private Storage storage;
    private MessageCenterService contacts;

    @Test
    public void anIntroBecomesARequestForTheOtherUserAndAConnectionOnceAccepted() {
        injector = App.get(host.app()).getInjector();
        users = injector.instance(UserService.class);
        storage = injector.instance(Storage.class);

        logIn("ana@example.com", "ana-pass-1", 1);
        // addContact emits null on success and the backend's error otherwise. After this intro,
        // user 1 has invited contacts 4 and 5.
        assertNull(first(contacts.addContact(4, new ContactAction("Hello Diego", ContactAction.SEND_INTRO))));
        assertEquals(Arrays.asList(4, 5), ids(contacts.getInvitedContacts()));
        // An intro to nobody comes back with the backend's error and changes no contact.
        assertNotNull(first(contacts.addContact(999, new ContactAction("Hello?", ContactAction.SEND_INTRO))));
        assertEquals(Arrays.asList(4, 5), ids(contacts.getInvitedContacts()));

        logIn("diego@example.com", "diego-pass-4", 4);
        // User 4 sees user 1's intro as an invitation.
        assertEquals(Arrays.asList(1), ids(contacts.getInvitationContacts()));
        assertNull(first(contacts.activateContact(1, new ContactAction("Hi Ana", ContactAction.ACCEPT))));
        // Accepting moves user 1 from the invitations to the active contacts.
        assertEquals(Arrays.asList(1), ids(contacts.getActiveContacts()));
        assertEquals(Arrays.asList(), ids(contacts.getInvitationContacts()));

        logIn("ana@example.com", "ana-pass-1", 1);
        // Back as user 1, contact 4 is now active next to 3, and only 5 is still invited.
        assertEquals(Arrays.asList(3, 4), ids(contacts.getActiveContacts()));
        assertEquals(Arrays.asList(5), ids(contacts.getInvitedContacts()));
    }

    @Test
    public void anAccountThatFailedToLoadIsFetchedAgainWhenAsked() {
        host.app().getSharedPreferences("howtoweb_storage", android.content.Context.MODE_PRIVATE).edit()
                .putString(UserService.KEY_USER_TOKEN, "token-ana").commit();
        users = App.get(host.app()).getInjector().instance(UserService.class);
        networkDown();
        AccountWrapper[] last = {null};
        users.getAccount().subscribe(wrapper -> last[0] = wrapper);
        // Waits until the wrapper reaches state 3, which it does while the network is down.
        assertTrue(host.waitUntil(() -> last[0] != null && last[0].getState() == 3, 10000));

        networkBack();
        // Asking for the profile fetches the account again, and the same subscription then sees
        // state 1.
        assertEquals("Ana Ribeiro", first(users.getProfile()).getDisplayName());
        assertEquals(1, last[0].getState());
    }

    /** Logs in, checks that the new session's token is kept, and loads the contacts with it. */
    private void logIn(String email, String password, int userId) {
        // Kept so the check below proves that login replaced the token.
        String before = storage.getString(UserService.KEY_USER_TOKEN, null);
        assertEquals(userId, first(users.login(email, password)).getId());
        String token = storage.getString(UserService.KEY_USER_TOKEN, null);
        assertNotNull(token);
        assertNotEquals(before, token);
        // A one-element array lets the lambda set a flag, since captured locals must be
        // effectively final.
        boolean[] changed = {false};
        MessageCenterService.OnContactsChangedListener listener = () -> changed[0] = true;
        if (contacts == null) {
            // Made on first use, it loads the contacts at once.
            contacts = injector.instance(MessageCenterService.class);
            contacts.addContactChangedListener(listener);
        } else {
            contacts.addContactChangedListener(listener);
            // An existing service must reload explicitly to load the contacts for the new token.
            contacts.reloadContacts();
        }
        assertTrue(host.waitUntil(() -> changed[0], 10000));
        // Removing the listener stops listeners from piling up across logIns.
        contacts.removeContactChangedListener(listener);
    }

    private static List<Integer> ids(Observable<Contact> observable) {
        // toBlocking waits for completion; sorting makes the comparison independent of the order
        // the backend returns.
        return observable.toList().toBlocking().single().stream().map(Contact::getId).sorted()
                .collect(Collectors.toList());
    }

    /** Waits, running the main looper, for the first item of a service's observable. */
    private <T> T first(Observable<T> observable) {
        List<T> items = new ArrayList<>();
        Throwable[] error = {null};
        boolean[] done = {false};
        // RxJava's first() fails on an empty observable, so an empty result arrives as an error
        // and becomes an AssertionError below.
        observable.first().subscribe(items::add, e -> {
            error[0] = e;
            done[0] = true;
        }, () -> done[0] = true);
        assertTrue(host.waitUntil(() -> done[0], 10000));
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        return items.get(0);
    }
}
