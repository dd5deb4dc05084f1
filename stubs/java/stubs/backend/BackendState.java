// Stand-in for the app's REST backend, written for this project: the in-memory data of one server
// instance, loaded from the seed file, and the work each endpoint does on it.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

final class BackendState {

    static final int ERROR_INVALID_EMAIL_OR_PASS = 1;
    static final int ERROR_BAD_REQUEST = 2;
    static final int ERROR_INVALID_TOKEN = 3;

    static final String NONE = "None";
    static final String SAVED = "Saved";
    static final String REQUEST_SENT = "RequestSent";
    static final String REQUEST_RECEIVED = "RequestReceived";
    static final String CONNECTED = "Connected";

    /** An answer of the envelope's error part. */
    static final class ApiException extends Exception {
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Image {
        final byte[] bytes;
        final String contentType;

        Image(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private static final class User {
        final int id;
        final String email;
        final String password;
        JsonObject preferences;

        User(int id, String email, String password, JsonObject preferences) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.preferences = preferences;
        }
    }

    private final String baseUrl;
    private final String apiVersion;
    private final JsonArray versionRules;
    private final JsonObject conference;
    /** Attendee id -> profile. Sorted, so lists come out in id order. */
    private final Map<Integer, JsonObject> profiles = new TreeMap<>();
    private final Map<Integer, User> users = new TreeMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    /** Owner id -> (other attendee id -> status as the owner sees it). "None" is never stored. */
    private final Map<Integer, Map<Integer, String>> links = new HashMap<>();
    private final Map<String, Image> images = new HashMap<>();
    private int imageCounter;

    BackendState(String seedJson, String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        apiVersion = seed.get("apiVersion").getAsString();
        versionRules = seed.getAsJsonArray("versionRules");
        conference = seed.getAsJsonObject("conference");
        for (JsonElement e : seed.getAsJsonArray("attendees")) {
            JsonObject a = e.getAsJsonObject();
            profiles.put(a.get("id").getAsInt(), a.getAsJsonObject("profile"));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            int id = u.get("id").getAsInt();
            users.put(id, new User(id, u.get("email").getAsString(), u.get("password").getAsString(),
                    u.getAsJsonObject("preferences")));
            if (u.has("token")) sessions.put(u.get("token").getAsString(), id);
        }
        for (JsonElement e : seed.getAsJsonArray("contacts")) {
            JsonObject c = e.getAsJsonObject();
            int from = c.get("from").getAsInt();
            int to = c.get("to").getAsInt();
            String status = c.get("status").getAsString();
            switch (status) {
                case SAVED:
                    setStatus(from, to, SAVED);
                    break;
                case REQUEST_SENT:
                    setStatus(from, to, REQUEST_SENT);
                    setStatus(to, from, REQUEST_RECEIVED);
                    break;
                case REQUEST_RECEIVED:
                    setStatus(from, to, REQUEST_RECEIVED);
                    setStatus(to, from, REQUEST_SENT);
                    break;
                case CONNECTED:
                    setStatus(from, to, CONNECTED);
                    setStatus(to, from, CONNECTED);
                    break;
                default:
                    throw new IllegalArgumentException("seed: unknown contact status " + status);
            }
        }
    }

    // ---- auth

    /** Returns {token, LoginData}. */
    synchronized Object[] login(String email, String password) throws ApiException {
        for (User user : users.values()) {
            if (email != null && user.email.equalsIgnoreCase(email.trim())) {
                if (!user.password.equals(password)) break;
                String token = UUID.randomUUID().toString();
                sessions.put(token, user.id);
                return new Object[]{token, loginData(user)};
            }
        }
        throw new ApiException(ERROR_INVALID_EMAIL_OR_PASS, "Invalid e-mail or password");
    }

    synchronized JsonObject loginToken(String token) throws ApiException {
        return loginData(user(token));
    }

    synchronized void recover(String email) throws ApiException {
        for (User user : users.values()) {
            if (email != null && user.email.equalsIgnoreCase(email.trim())) return;
        }
        throw new ApiException(ERROR_INVALID_EMAIL_OR_PASS, "Mail not found");
    }

    synchronized JsonObject layerTicket(String token, String nonce) throws ApiException {
        User user = user(token);
        if (nonce == null || nonce.isEmpty()) throw new ApiException(ERROR_BAD_REQUEST, "Missing nonce");
        JsonObject o = new JsonObject();
        o.addProperty("layerTicket", "layer:" + user.id + ":" + nonce);
        return o;
    }

    // ---- user

    synchronized JsonObject account(String token) throws ApiException {
        return account(user(token));
    }

    synchronized JsonObject profile(String token) throws ApiException {
        return profiles.get(user(token).id).deepCopy();
    }

    /** The sent profile replaces the stored one; imageUrl is this server's, changed only by an uploaded image. */
    synchronized JsonObject updateProfile(String token, JsonObject sent, byte[] image, String imageType)
            throws ApiException {
        User user = user(token);
        JsonObject old = profiles.get(user.id);
        JsonObject profile = sent.deepCopy();
        profile.remove("imageUrl");
        if (image != null && image.length > 0) {
            String name = user.id + "-" + (++imageCounter);
            images.put(name, new Image(image, imageType));
            profile.addProperty("imageUrl", baseUrl + "images/" + name);
        } else if (old.has("imageUrl")) {
            profile.add("imageUrl", old.get("imageUrl"));
        }
        profiles.put(user.id, profile);
        return profile.deepCopy();
    }

    synchronized JsonObject preferences(String token) throws ApiException {
        return user(token).preferences.deepCopy();
    }

    synchronized JsonObject updatePreferences(String token, JsonObject sent) throws ApiException {
        User user = user(token);
        user.preferences = sent.deepCopy();
        return user.preferences.deepCopy();
    }

    synchronized Image image(String name) {
        return images.get(name);
    }

    // ---- conference

    synchronized JsonObject conference() {
        JsonObject c = new JsonObject();
        c.add("info", conference.get("info").deepCopy());
        c.add("locations", conference.get("locations").deepCopy());
        c.add("days", conference.get("days").deepCopy());
        c.add("tracks", conference.get("tracks").deepCopy());
        c.add("events", conference.get("events").deepCopy());
        c.add("startups", conference.get("startups").deepCopy());
        JsonArray domains = new JsonArray();
        for (JsonElement e : conference.getAsJsonArray("domains")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("attendeeCount", attendeesOfDomain(d.get("id").getAsInt()).size());
            domains.add(d);
        }
        c.add("domains", domains);
        JsonArray speakers = new JsonArray();
        JsonArray founders = new JsonArray();
        for (int id : profiles.keySet()) {
            JsonObject a = attendee(id);
            if (a.get("isSpeaker").getAsBoolean()) speakers.add(a);
            if (a.getAsJsonArray("startupIds").size() > 0) founders.add(attendee(id));
        }
        c.add("speakers", speakers);
        c.add("founders", founders);
        return c;
    }

    synchronized JsonArray startupsForText(String text) {
        JsonArray out = new JsonArray();
        String t = text.toLowerCase();
        for (JsonElement e : conference.getAsJsonArray("startups")) {
            if (string(e.getAsJsonObject(), "name").toLowerCase().contains(t)) out.add(e.deepCopy());
        }
        return out;
    }

    synchronized JsonArray attendeesForDomain(int domainId) {
        JsonArray out = new JsonArray();
        for (int id : attendeesOfDomain(domainId)) out.add(attendee(id));
        return out;
    }

    synchronized JsonArray attendeesForText(String text) {
        JsonArray out = new JsonArray();
        String t = text.toLowerCase();
        for (Map.Entry<Integer, JsonObject> e : profiles.entrySet()) {
            JsonObject p = e.getValue();
            if (string(p, "displayName").toLowerCase().contains(t)
                    || string(p, "company").toLowerCase().contains(t)
                    || string(p, "jobTitle").toLowerCase().contains(t)) {
                out.add(attendee(e.getKey()));
            }
        }
        return out;
    }

    // ---- contacts

    synchronized JsonArray contacts(String token) throws ApiException {
        User user = user(token);
        JsonArray out = new JsonArray();
        for (int other : new TreeMap<>(linksOf(user.id)).keySet()) {
            if (profiles.containsKey(other)) out.add(contact(user.id, other));
        }
        return out;
    }

    /** Attendees with the app, other than the user, who are not contacts of the user and are discoverable. */
    synchronized JsonArray suggestions(String token) throws ApiException {
        User user = user(token);
        JsonArray out = new JsonArray();
        for (User other : users.values()) {
            if (other.id == user.id || !profiles.containsKey(other.id)) continue;
            if (!status(user.id, other.id).equals(NONE)) continue;
            JsonElement discoverable = other.preferences.get("discoverable");
            if (discoverable != null && !discoverable.getAsBoolean()) continue;
            out.add(contact(user.id, other.id));
        }
        return out;
    }

    synchronized JsonObject contact(String token, int id) throws ApiException {
        User user = user(token);
        checkOther(user, id);
        return contact(user.id, id);
    }

    synchronized JsonObject contactAction(String token, int id, String actionType) throws ApiException {
        User user = user(token);
        checkOther(user, id);
        String mine = status(user.id, id);
        if ("SendIntro".equals(actionType)) {
            if (mine.equals(REQUEST_RECEIVED)) {
                // Both asked: they meet.
                setStatus(user.id, id, CONNECTED);
                setStatus(id, user.id, CONNECTED);
            } else if (!mine.equals(CONNECTED)) {
                setStatus(user.id, id, REQUEST_SENT);
                setStatus(id, user.id, REQUEST_RECEIVED);
            }
        } else if ("Accept".equals(actionType)) {
            if (!mine.equals(REQUEST_RECEIVED) && !mine.equals(CONNECTED)) {
                throw new ApiException(ERROR_BAD_REQUEST, "No request to accept");
            }
            setStatus(user.id, id, CONNECTED);
            setStatus(id, user.id, CONNECTED);
        } else if ("Ignore".equals(actionType)) {
            if (!mine.equals(REQUEST_RECEIVED)) throw new ApiException(ERROR_BAD_REQUEST, "No request to ignore");
            // The sender still sees the request as sent.
            setStatus(user.id, id, NONE);
        } else {
            throw new ApiException(ERROR_BAD_REQUEST, "Unknown actionType " + actionType);
        }
        return contact(user.id, id);
    }

    synchronized JsonObject saveContact(String token, int id) throws ApiException {
        User user = user(token);
        checkOther(user, id);
        if (status(user.id, id).equals(NONE)) setStatus(user.id, id, SAVED);
        return contact(user.id, id);
    }

    synchronized JsonObject deleteContact(String token, int id) throws ApiException {
        User user = user(token);
        checkOther(user, id);
        String mine = status(user.id, id);
        String theirs = status(id, user.id);
        setStatus(user.id, id, NONE);
        // A withdrawn request or a dropped connection goes for both sides; a declined request
        // stays sent for the sender.
        if ((mine.equals(REQUEST_SENT) && theirs.equals(REQUEST_RECEIVED)) || mine.equals(CONNECTED)) {
            setStatus(id, user.id, NONE);
        }
        return contact(user.id, id);
    }

    // ---- version

    synchronized JsonObject versionCheck(JsonObject version) {
        int code = version.has("versionCode") ? version.get("versionCode").getAsInt() : 0;
        String platform = string(version, "platform");
        JsonObject out = new JsonObject();
        out.addProperty("apiVersion", apiVersion);
        for (JsonElement e : versionRules) {
            JsonObject rule = e.getAsJsonObject();
            if (!rule.get("platform").getAsString().equalsIgnoreCase(platform)) continue;
            int min = rule.get("minVersionCode").getAsInt();
            boolean usable = code >= min;
            out.addProperty("versionUsable", usable);
            if (!usable) out.addProperty("failedCondition", "versionCode " + code + " < minVersionCode " + min);
            out.add("latestVersion", rule.get("latestVersion"));
            out.add("downloadUrl", rule.get("downloadUrl"));
            return out;
        }
        out.addProperty("versionUsable", false);
        out.addProperty("failedCondition", "unknown platform " + platform);
        return out;
    }

    // ---- helpers

    private User user(String token) throws ApiException {
        Integer id = token == null ? null : sessions.get(token);
        if (id == null) throw new ApiException(ERROR_INVALID_TOKEN, "Invalid token");
        return users.get(id);
    }

    private void checkOther(User user, int id) throws ApiException {
        if (!profiles.containsKey(id)) throw new ApiException(ERROR_BAD_REQUEST, "No attendee " + id);
        if (id == user.id) throw new ApiException(ERROR_BAD_REQUEST, "That is the user");
    }

    private JsonObject loginData(User user) {
        JsonObject o = new JsonObject();
        o.add("account", account(user));
        return o;
    }

    private JsonObject account(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.add("profile", profiles.get(user.id).deepCopy());
        o.add("preferences", user.preferences.deepCopy());
        return o;
    }

    /** Attendee JSON; speaker, founder and app flags come from the events, startups and users. */
    private JsonObject attendee(int id) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.add("profile", profiles.get(id).deepCopy());
        JsonArray eventIds = new JsonArray();
        for (JsonElement e : conference.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            if (contains(event.getAsJsonArray("speakerIds"), id)) eventIds.add(event.get("id").getAsInt());
        }
        JsonArray startupIds = new JsonArray();
        for (JsonElement e : conference.getAsJsonArray("startups")) {
            JsonObject startup = e.getAsJsonObject();
            if (contains(startup.getAsJsonArray("founderIds"), id)) startupIds.add(startup.get("id").getAsInt());
        }
        a.addProperty("isSpeaker", eventIds.size() > 0);
        a.add("speakerEventIds", eventIds);
        a.add("startupIds", startupIds);
        a.addProperty("hasApp", users.containsKey(id));
        return a;
    }

    private JsonObject contact(int owner, int other) {
        JsonObject c = attendee(other);
        JsonObject details = new JsonObject();
        details.addProperty("status", status(owner, other));
        c.add("connectionDetails", details);
        return c;
    }

    private Set<Integer> attendeesOfDomain(int domainId) {
        Set<Integer> out = new LinkedHashSet<>();
        for (Map.Entry<Integer, JsonObject> e : profiles.entrySet()) {
            if (contains(e.getValue().getAsJsonArray("domains"), domainId)) out.add(e.getKey());
        }
        return out;
    }

    private Map<Integer, String> linksOf(int owner) {
        return links.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    private String status(int owner, int other) {
        return linksOf(owner).getOrDefault(other, NONE);
    }

    private void setStatus(int owner, int other, String status) {
        if (status.equals(NONE)) linksOf(owner).remove(other);
        else linksOf(owner).put(other, status);
    }

    private static boolean contains(JsonArray ids, int id) {
        if (ids == null) return false;
        for (JsonElement e : ids) {
            if (!e.isJsonNull() && e.getAsInt() == id) return true;
        }
        return false;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e instanceof JsonNull ? "" : e.getAsString();
    }
}
