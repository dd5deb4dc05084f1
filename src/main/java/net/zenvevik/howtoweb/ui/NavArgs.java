/*
 * Shared string keys for navigation: PATH_* values name destinations that NavigationHandler
 * switches on, ARG_* values name arguments, and two int flags qualify a navigation request. Every
 * string constant equals its own name, so a key stays readable wherever it is logged or compared.
 */
package net.zenvevik.howtoweb.ui;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants and can
 * serve as case labels in NavigationHandler's switch.
 */
public interface NavArgs {

    String PATH_STARTUP = "PATH_STARTUP";
    String PATH_STARTUP_DETAIL = "PATH_STARTUP_DETAIL";
    String ARG_STARTUP = "ARG_STARTUP";

    String PATH_SPEAKERS_LIST = "PATH_SPEAKERS_LIST";
    /**
     * Not every path here has a case in NavigationHandler; PATH_SPEAKER, PATH_INIT, the login,
     * forgot-password and profile-category paths make onNavigateTo return false.
     */
    String PATH_SPEAKER = "PATH_SPEAKER";

    String PATH_CATEGORIES = "PATH_CATEGORIES";
    String PATH_ATTENDEE_CATEGORY = "PATH_ATTENDEE_CATEGORY";

    String PATH_ATTENDEE = "PATH_ATTENDEE";
    String ARG_ATTENDEE = "ARG_ATTENDEE";
    String ARG_ATTENDEE_ID = "ARG_ATTENDEE_ID";
    String ARG_ATTENDEE_CATEGORY_ID = "ARG_ATTENDEE_CATEGORY_ID";

    String PATH_MEET = "PATH_MEET";
    /**
     * PATH_MEET and PATH_SWIPE both resolve to SwipeFragment in NavigationHandler.
     */
    String PATH_SWIPE = "PATH_SWIPE";
    String PATH_AGENDA = "PATH_AGENDA";

    String PATH_ABOUT = "PATH_ABOUT";
    String PATH_SETTINGS = "PATH_SETTINGS";
    String PATH_INIT = "PATH_INIT";


    String PATH_EVENT = "PATH_EVENT";
    String ARG_EVENT = "ARG_EVENT";
    String ARG_EVENT_ID = "ARG_EVENT_ID";
    String ARG_SPEAKER = "ARG_SPEAKER";
    String ARG_EVENT_TRACK = "ARG_EVENT_TRACK";
    String ARG_EVENT_DAY = "ARG_EVENT_DAY";

    String PATH_MAP = "PATH_MAP";
    String ARG_LOCATION = "ARG_LOCATION";
    String ARG_LOCATION_TYPE = "ARG_LOCATION_TYPE";

    String PATH_FORGOT_PASSWORD = "PATH_FORGOT_PASSWORD";

    String PATH_CHAT = "PATH_CHAT";
    String ARG_CONVERSATION_ID = "ARG_CONVERSATION_ID";
    String ARG_CONVERSATION_TYPE = "ARG_CONVERSATION_TYPE";
    String ARG_FROM_SWIPE_FRAGMENT = "ARG_FROM_SWIPE_FRAGMENT";


    String PATH_MESSAGE_CENTER = "PATH_MESSAGE_CENTER";

    // profile
    String PATH_PROFILE_ADD_MY_CATEGORY = "PATH_PROFILE_ADD_MY_CATEGORY";
    String ARG_DOMAIN_ID = "ARG_DOMAIN_ID";
    String ARG_DOMAIN = "ARG_DOMAIN";
    String PATH_PROFILE_ADD_WANT_CATEGORY = "PATH_PROFILE_ADD_WANT_CATEGORY";

    String PATH_EDIT_PROFILE = "PATH_EDIT_PROFILE";
    String ARG_ON_EDIT_PROFILE = "ARG_ON_EDIT_PROFILE";

    String PATH_PROFILE_EDIT = "PATH_PROFILE_EDIT";

    // Contact
    String ARG_CONTACT = "ARG_CONTACT";
    String ARG_CONTACT_ID = "ARG_CONTACT_ID";
    String ARG_CONTACT_NAME = "ARG_CONTACT_NAME";

    String PATH_SEARCH = "PATH_SEARCH";
    String ARG_SEARCH_QUERY = "ARG_SEARCH_QUERY";
    String ARG_SEARCH_TYPE = "ARG_SEARCH_TYPE";


    String PATH_LOGIN = "PATH_LOGIN";
    String PATH_AUTO_LOGIN = "PATH_AUTO_LOGIN";


    /**
     * The flags are distinct powers of two, 2 and 4, so each occupies its own bit;
     * NavigationHandler checks FLAG_CLEAR_STACK through NavSpec.hasFlag.
     */
    int FLAG_CLEAR_STACK = 2;
    int FLAG_TOP_LEVEL = 4;

    String ARG_DOMAIN_TITLE = "ARG_DOMAIN_TITLE";
}
