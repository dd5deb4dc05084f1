/*
 * Holds the current user's id, name, email and free-form attributes, mirrored into Storage under
 * user.* keys so they survive restarts. The constructor reads every stored value back. Each setter
 * updates the field, writes it through to Storage, and then notifies every registered listener
 * with this object. Setting an id also stores an MD5 hex of it as the anonymized id, or null when
 * the id is null.
 */
package net.zenvevik.ping;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserInfo {

    private static final String KEY_USER_ID = "user.id";
    private static final String KEY_USER_NAME = "user.name";
    private static final String KEY_USER_EMAIL = "user.email";
    private static final String KEY_ANON_USER_ID = "user.anonymized_id";
    private static final String PREFIX_USER_ATTRIBUTES = "user.attrs.";

    private String id;
    private String anonymizedId;
    private String name;
    private String email;
    private Map<String, String> attributes;

    private Storage storage;
    /**
     * Because this is a HashSet, a listener added twice is notified once, and the notification
     * order is unspecified.
     */
    private final Set<UserInfoUpdatedListener> listeners;

    UserInfo(Storage storage) {
        this.storage = storage;
        this.listeners = new HashSet<>();
        this.id = storage.getString(KEY_USER_ID, null);
        this.anonymizedId = storage.getString(KEY_ANON_USER_ID, null);
        this.name = storage.getString(KEY_USER_NAME, null);
        this.email = storage.getString(KEY_USER_EMAIL, null);
        // Attributes are stored one key each under the user.attrs. prefix, the same prefix
        // setAttribute writes under.
        this.attributes = storage.getMap(PREFIX_USER_ATTRIBUTES);
    }

    void addListener(UserInfoUpdatedListener listener) {
        listeners.add(listener);
    }

    void removeListener(UserInfoUpdatedListener listener) {
        listeners.remove(listener);
    }

    /**
     * All three fields are written before a single notification, so listeners see one complete
     * update instead of three partial ones.
     */
    public void set(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
        storage.putString(KEY_USER_ID, id);
        storage.putString(KEY_USER_NAME, name);
        storage.putString(KEY_USER_EMAIL, email);
        anonymizeId(id);
        dispatchChanged();
    }

    public String getAnonymizedId() {
        return anonymizedId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        storage.putString(KEY_USER_ID, id);
        anonymizeId(id);
        dispatchChanged();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        storage.putString(KEY_USER_NAME, name);
        dispatchChanged();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        storage.putString(KEY_USER_EMAIL, email);
        dispatchChanged();
    }

    public Map<String, String> getAttributes() {
        // This is a read-only view; later setAttribute calls still show up in a view obtained
        // earlier.
        return Collections.unmodifiableMap(attributes);
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
        // The parameter is reused as the storage key, so attribute color is stored under
        // user.attrs.color.
        name = PREFIX_USER_ATTRIBUTES + name;
        storage.putString(name, value);
        dispatchChanged();
    }

    private void dispatchChanged() {
        for (UserInfoUpdatedListener listener : listeners) {
            listener.onUserInfoUpdated(this);
        }
    }

    private void anonymizeId(String id) {
        anonymizedId = id != null ? md5Hash(id) : null;
        storage.putString(KEY_ANON_USER_ID, anonymizedId);
    }

    private String md5Hash(String id) {
        String result;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Hashes the US-ASCII bytes of the id, using length() as the byte count, which matches
            // for ASCII text.
            md5.update(id.getBytes(Charset.forName("US-ASCII")), 0, id.length());
            byte[] digest = md5.digest();
            BigInteger hash = new BigInteger(1, digest);
            // Pads to twice the digest length: MD5's 16 bytes give %032x, so leading zeros are
            // kept and the result is 32 hex digits.
            result = String.format("%0" + (digest.length << 1) + "x", hash);
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 support, the anonymized id becomes null and the error is logged through
            // Ping.
            result = null;
            Ping.e(e);
        }
        return result;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", attributes=" + attributes +
                ", anonymizedId='" + anonymizedId + '\'' +
                '}';
    }

    /**
     * Implemented by PingModule; it is called after every setter, on the thread that made the
     * change.
     */
    public interface UserInfoUpdatedListener {

        void onUserInfoUpdated(UserInfo info);
    }
}
