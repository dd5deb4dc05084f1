/*
 * URL constants: the Twitter and LinkedIn templates take a handle through String.format, while
 * Facebook's is a plain prefix.
 */
package net.zenvevik.howtoweb.utils;

public interface SocialMediaBaseUrls {

    String TWITTER_BASE_URL = "https://twitter.com/%s";
    String FACEBOOK_BASE_URL = "https://www.facebook.com/";
    String LINKEDIN_BASE_URL = "https://linkedin.com/in/%s";
}
