package net.zenvevik.howtoweb.models;

/**
 * Nothing reads the conference info yet, so no key of it is parsed.
 */
public class ConferenceInfo {
}
