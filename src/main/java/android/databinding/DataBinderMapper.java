/*
 * Translates between three kinds of keys used by Android data binding: layout resource ids, view
 * tag strings, and small integer property ids. getDataBinder turns a layout id into a typed
 * binding object by calling that binding class's static bind on an existing view. getLayoutId
 * turns a tag of the form "layout/<name>_0" into the same layout id constants that getDataBinder
 * switches on, so a tag read from a view can be resolved to a layout id and then to a binding.
 * convertBrIdToString maps an integer id to a property name by position in a fixed array. None of
 * the methods keep per-instance state, and each signals "not found" with 0 or null rather than
 * throwing.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can create or call it. It has no instance
 * fields, so every instance answers every lookup identically; the only static state is the
 * constant below and the array in the nested lookup class.
 */
class DataBinderMapper {
    /**
     * A static final int initialised with a literal is a compile-time constant, so any class that
     * reads it gets the value 16 copied in at its own compile time; changing it here means
     * recompiling those readers too.
     */
    final static int TARGET_MIN_SDK = 16;
    /**
     * Nothing to set up, since all lookups work from constants and static data.
     */
    public DataBinderMapper() {
    }
    /**
     * Switches on the layout id and hands the view and component to the matching binding class's
     * static bind, returning whatever that produces. The view is expected to be one already
     * inflated from the layout named by layoutId, since bind receives it as given and no inflation
     * happens here. Any id without a case yields null; for example 0, which getLayoutId returns
     * for an unknown or null tag, falls through to that null because 0 is never a valid Android
     * resource id.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels come from two R classes, net.zenvevik.app and net.zenvevik.howtoweb. They must
        // all be compile-time constants with distinct values, or this switch does not compile.
        switch(layoutId) {
                    // These two layouts come from the net.zenvevik.app resources. Their bindings
                    // live in other packages than the net.zenvevik.howtoweb ones below.
                    case net.zenvevik.app.R.layout._autobind_template:
                        // Each case returns directly, so no case falls through into the next one
                        // and only one binding class is ever touched per call. The view and
                        // component are passed on unchanged.
                        return net.zenvevik.autobind.databinding.AutobindTemplateBinding.bind(view, bindingComponent);
                    case net.zenvevik.app.R.layout._fuse_br_variables:
                        return net.zenvevik.fuse.databinding.databinding.FuseBrVariablesBinding.bind(view, bindingComponent);
                    // The position of a case has no effect on which binding is returned, because
                    // every label is a distinct constant. A new layout can be added anywhere in
                    // this switch, but it also needs a matching tag case in getLayoutId or tags
                    // will never resolve to it.
                    case net.zenvevik.howtoweb.R.layout.activity_init:
                        return net.zenvevik.howtoweb.databinding.ActivityInitBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.activity_init_profile:
                        return net.zenvevik.howtoweb.databinding.ActivityInitProfileBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.activity_main:
                        return net.zenvevik.howtoweb.databinding.ActivityMainBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.dialog_intro_message:
                        return net.zenvevik.howtoweb.databinding.DialogIntroMessageBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_about:
                        return net.zenvevik.howtoweb.databinding.FragmentAboutBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_agenda:
                        return net.zenvevik.howtoweb.databinding.FragmentAgendaBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_agenda_list:
                        return net.zenvevik.howtoweb.databinding.FragmentAgendaListBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_attendee_detail:
                        return net.zenvevik.howtoweb.databinding.FragmentAttendeeDetailBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_attendees_categories_list:
                        return net.zenvevik.howtoweb.databinding.FragmentAttendeesCategoriesListBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_attendees_list:
                        return net.zenvevik.howtoweb.databinding.FragmentAttendeesListBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_auto_login:
                        return net.zenvevik.howtoweb.databinding.FragmentAutoLoginBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_conversation:
                        return net.zenvevik.howtoweb.databinding.FragmentConversationBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_conversation_list:
                        return net.zenvevik.howtoweb.databinding.FragmentConversationListBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_edit_profile:
                        return net.zenvevik.howtoweb.databinding.FragmentEditProfileBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_event:
                        return net.zenvevik.howtoweb.databinding.FragmentEventBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_init_profile_data:
                        return net.zenvevik.howtoweb.databinding.FragmentInitProfileDataBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_init_profile_interest_domains:
                        return net.zenvevik.howtoweb.databinding.FragmentInitProfileInterestDomainsBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_init_profile_own_domains:
                        return net.zenvevik.howtoweb.databinding.FragmentInitProfileOwnDomainsBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_locations:
                        return net.zenvevik.howtoweb.databinding.FragmentLocationsBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_login:
                        return net.zenvevik.howtoweb.databinding.FragmentLoginBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_menu:
                        return net.zenvevik.howtoweb.databinding.FragmentMenuBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_message_center:
                        return net.zenvevik.howtoweb.databinding.FragmentMessageCenterBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_profile_add_own_domain:
                        return net.zenvevik.howtoweb.databinding.FragmentProfileAddOwnDomainBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_profile_edit:
                        return net.zenvevik.howtoweb.databinding.FragmentProfileEditBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_profile_interest_domain:
                        return net.zenvevik.howtoweb.databinding.FragmentProfileInterestDomainBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_recover_password:
                        return net.zenvevik.howtoweb.databinding.FragmentRecoverPasswordBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_search_list:
                        return net.zenvevik.howtoweb.databinding.FragmentSearchListBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_settings:
                        return net.zenvevik.howtoweb.databinding.FragmentSettingsBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_speakers_list:
                        return net.zenvevik.howtoweb.databinding.FragmentSpeakersListBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_startup:
                        return net.zenvevik.howtoweb.databinding.FragmentStartupBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_startup_details:
                        return net.zenvevik.howtoweb.databinding.FragmentStartupDetailsBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.fragment_swipe:
                        return net.zenvevik.howtoweb.databinding.FragmentSwipeBinding.bind(view, bindingComponent);
                    // fragment_swipe_nologin has its own resource id and its own binding class,
                    // separate from fragment_swipe above, so a view inflated from one layout must
                    // not be passed with the other's id.
                    case net.zenvevik.howtoweb.R.layout.fragment_swipe_nologin:
                        return net.zenvevik.howtoweb.databinding.FragmentSwipeNologinBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_agenda_list:
                        return net.zenvevik.howtoweb.databinding.ItemAgendaListBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_agenda_list_spotlight:
                        return net.zenvevik.howtoweb.databinding.ItemAgendaListSpotlightBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_attendees_categories_list:
                        return net.zenvevik.howtoweb.databinding.ItemAttendeesCategoriesListBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_attendees_list:
                        return net.zenvevik.howtoweb.databinding.ItemAttendeesListBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_attendees_list_domain:
                        return net.zenvevik.howtoweb.databinding.ItemAttendeesListDomainBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_attendees_list_tag_mine:
                        return net.zenvevik.howtoweb.databinding.ItemAttendeesListTagMineBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_attendees_list_tag_others:
                        return net.zenvevik.howtoweb.databinding.ItemAttendeesListTagOthersBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_conversation:
                        return net.zenvevik.howtoweb.databinding.ItemConversationBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_conversation_attendee:
                        return net.zenvevik.howtoweb.databinding.ItemConversationAttendeeBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_domain_gray:
                        return net.zenvevik.howtoweb.databinding.ItemDomainGrayBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_event_header:
                        return net.zenvevik.howtoweb.databinding.ItemEventHeaderBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_event_speaker:
                        return net.zenvevik.howtoweb.databinding.ItemEventSpeakerBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_map_poi:
                        return net.zenvevik.howtoweb.databinding.ItemMapPoiBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_message:
                        return net.zenvevik.howtoweb.databinding.ItemMessageBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_my_message:
                        return net.zenvevik.howtoweb.databinding.ItemMyMessageBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_profile_domain:
                        return net.zenvevik.howtoweb.databinding.ItemProfileDomainBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_profile_interest_domain:
                        return net.zenvevik.howtoweb.databinding.ItemProfileInterestDomainBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_speaker_event:
                        return net.zenvevik.howtoweb.databinding.ItemSpeakerEventBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_speakers_list:
                        return net.zenvevik.howtoweb.databinding.ItemSpeakersListBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_startup_details_header:
                        return net.zenvevik.howtoweb.databinding.ItemStartupDetailsHeaderBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_startup_founder:
                        return net.zenvevik.howtoweb.databinding.ItemStartupFounderBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_startup_list:
                        return net.zenvevik.howtoweb.databinding.ItemStartupListBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_swipe_attendee:
                        return net.zenvevik.howtoweb.databinding.ItemSwipeAttendeeBinding.bind(view, bindingComponent);
                    // The item_swipe_* cases, like every other case, are looked up by exact id
                    // only; nothing here groups related layouts or falls back from one to another.
                    case net.zenvevik.howtoweb.R.layout.item_swipe_loading:
                        return net.zenvevik.howtoweb.databinding.ItemSwipeLoadingBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_swipe_message:
                        return net.zenvevik.howtoweb.databinding.ItemSwipeMessageBinding.bind(view, bindingComponent);
                    case net.zenvevik.howtoweb.R.layout.item_swipe_not_logged_in:
                        return net.zenvevik.howtoweb.databinding.ItemSwipeNotLoggedInBinding.bind(view, bindingComponent);
        }
        // Reached for every id that has no case, including 0 and ids from layouts that use no data
        // binding. Callers must check for null before using the result.
        return null;
    }
    /**
     * Takes an array of root views but never reads it and returns null for every layout id. Only
     * the single-view overload above ever produces a binding from this class, so a caller that
     * goes through this path always gets null back.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    /**
     * Resolves a view tag to a layout resource id in two steps: first by the tag's hashCode, then
     * by an exact equals against the one literal stored under that hash. Only the "_0" form of
     * each tag is listed, so "layout/fragment_menu_0" resolves to R.layout.fragment_menu while
     * "layout/fragment_menu_1" reaches no matching literal and returns 0. A null tag, an unknown
     * tag, or a tag whose hash matches but whose text differs all give 0.
     */
    int getLayoutId(String tag) {
        // Without this guard the call to hashCode below would throw a NullPointerException for a
        // view that carries no tag.
        if (tag == null) {
            // 0 serves as the "no layout" answer here and in the fall-through at the end, which is
            // also what getDataBinder treats as having no case.
            return 0;
        }
        // String.hashCode is defined by a fixed formula over the characters, so the same tag text
        // gives the same int on every run and device; that is what lets the case labels below be
        // written as literal numbers.
        final int code = tag.hashCode();
        // Switching on the int hash jumps straight to at most one candidate string instead of
        // comparing the tag against every known tag in turn. The labels run in ascending numeric
        // order, which makes the list easy to scan; the switch itself does not depend on that
        // order.
        switch(code) {
            case -1982228200: {
                // The equals check is needed because different strings can share a hashCode. A tag
                // that happens to hash to this label but has other text fails here and is not
                // mistaken for item_startup_list.
                if(tag.equals("layout/item_startup_list_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_startup_list;
                }
                // Leaves the switch instead of falling into the next case, so a failed equals goes
                // straight to the final return 0 and never compares against a second literal.
                break;
            }
            case -1951672442: {
                if(tag.equals("layout/fragment_init_profile_interest_domains_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_init_profile_interest_domains;
                }
                break;
            }
            case -1928202331: {
                if(tag.equals("layout/item_attendees_categories_list_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_attendees_categories_list;
                }
                break;
            }
            case -1902635340: {
                if(tag.equals("layout/fragment_auto_login_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_auto_login;
                }
                break;
            }
            case -1881166511: {
                if(tag.equals("layout/item_message_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_message;
                }
                break;
            }
            case -1819406858: {
                if(tag.equals("layout/activity_init_profile_0")) {
                    return net.zenvevik.howtoweb.R.layout.activity_init_profile;
                }
                break;
            }
            case -1741275683: {
                if(tag.equals("layout/item_attendees_list_tag_mine_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_attendees_list_tag_mine;
                }
                break;
            }
            case -1612529656: {
                if(tag.equals("layout/item_domain_gray_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_domain_gray;
                }
                break;
            }
            case -1406814172: {
                if(tag.equals("layout/item_speaker_event_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_speaker_event;
                }
                break;
            }
            case -1395808542: {
                if(tag.equals("layout/fragment_attendees_categories_list_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_attendees_categories_list;
                }
                break;
            }
            case -1248071017: {
                if(tag.equals("layout/item_swipe_attendee_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_swipe_attendee;
                }
                break;
            }
            case -1206964977: {
                if(tag.equals("layout/fragment_edit_profile_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_edit_profile;
                }
                break;
            }
            case -1197839501: {
                if(tag.equals("layout/dialog_intro_message_0")) {
                    return net.zenvevik.howtoweb.R.layout.dialog_intro_message;
                }
                break;
            }
            case -1173377155: {
                if(tag.equals("layout/fragment_attendee_detail_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_attendee_detail;
                }
                break;
            }
            case -1068693977: {
                if(tag.equals("layout/fragment_agenda_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_agenda;
                }
                break;
            }
            case -1022312759: {
                if(tag.equals("layout/item_attendees_list_domain_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_attendees_list_domain;
                }
                break;
            }
            case -986431952: {
                if(tag.equals("layout/fragment_login_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_login;
                }
                break;
            }
            case -982038214: {
                if(tag.equals("layout/fragment_menu_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_menu;
                }
                break;
            }
            case -903997412: {
                if(tag.equals("layout/fragment_search_list_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_search_list;
                }
                break;
            }
            case -594526896: {
                if(tag.equals("layout/item_agenda_list_spotlight_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_agenda_list_spotlight;
                }
                break;
            }
            case -545608348: {
                if(tag.equals("layout/item_startup_details_header_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_startup_details_header;
                }
                break;
            }
            case -503945279: {
                if(tag.equals("layout/item_swipe_loading_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_swipe_loading;
                }
                break;
            }
            case -417015972: {
                if(tag.equals("layout/item_attendees_list_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_attendees_list;
                }
                break;
            }
            case -207060054: {
                if(tag.equals("layout/fragment_profile_interest_domain_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_profile_interest_domain;
                }
                break;
            }
            case -114881436: {
                // The tags for the net.zenvevik.app layouts follow the same "layout/<name>_0" form.
                // Only the R class they resolve to differs.
                if(tag.equals("layout/_autobind_template_0")) {
                    // The tag string carries no hint of which R class it belongs to, so this
                    // return, and not the tag, decides that; it must name the same constant as the
                    // matching case in getDataBinder.
                    return net.zenvevik.app.R.layout._autobind_template;
                }
                break;
            }
            case 27741534: {
                if(tag.equals("layout/fragment_conversation_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_conversation;
                }
                break;
            }
            case 58365228: {
                if(tag.equals("layout/item_my_message_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_my_message;
                }
                break;
            }
            case 89830218: {
                if(tag.equals("layout/item_event_header_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_event_header;
                }
                break;
            }
            case 321248012: {
                if(tag.equals("layout/activity_init_0")) {
                    return net.zenvevik.howtoweb.R.layout.activity_init;
                }
                break;
            }
            case 323856522: {
                if(tag.equals("layout/fragment_swipe_nologin_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_swipe_nologin;
                }
                break;
            }
            case 381340343: {
                if(tag.equals("layout/item_startup_founder_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_startup_founder;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return net.zenvevik.howtoweb.R.layout.activity_main;
                }
                break;
            }
            case 486538171: {
                if(tag.equals("layout/item_conversation_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_conversation;
                }
                break;
            }
            case 530783126: {
                if(tag.equals("layout/fragment_init_profile_data_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_init_profile_data;
                }
                break;
            }
            case 610700411: {
                if(tag.equals("layout/fragment_profile_edit_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_profile_edit;
                }
                break;
            }
            case 683958976: {
                if(tag.equals("layout/item_conversation_attendee_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_conversation_attendee;
                }
                break;
            }
            case 734324336: {
                if(tag.equals("layout/fragment_speakers_list_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_speakers_list;
                }
                break;
            }
            case 811494961: {
                if(tag.equals("layout/item_map_poi_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_map_poi;
                }
                break;
            }
            case 816605138: {
                if(tag.equals("layout/item_profile_domain_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_profile_domain;
                }
                break;
            }
            case 817372868: {
                if(tag.equals("layout/fragment_startup_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_startup;
                }
                break;
            }
            case 857971101: {
                // Like _autobind_template, this tag resolves against a different R class than its
                // neighbours. Moving either layout to another resource package means changing this
                // return and the case in getDataBinder together, or a resolved id would find no
                // binding.
                if(tag.equals("layout/_fuse_br_variables_0")) {
                    return net.zenvevik.app.R.layout._fuse_br_variables;
                }
                break;
            }
            case 867023675: {
                if(tag.equals("layout/item_agenda_list_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_agenda_list;
                }
                break;
            }
            case 952369100: {
                if(tag.equals("layout/item_swipe_message_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_swipe_message;
                }
                break;
            }
            case 965730789: {
                if(tag.equals("layout/fragment_locations_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_locations;
                }
                break;
            }
            case 1061047359: {
                if(tag.equals("layout/fragment_attendees_list_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_attendees_list;
                }
                break;
            }
            case 1068482567: {
                if(tag.equals("layout/fragment_startup_details_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_startup_details;
                }
                break;
            }
            case 1117800958: {
                if(tag.equals("layout/fragment_settings_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_settings;
                }
                break;
            }
            case 1162206657: {
                if(tag.equals("layout/fragment_swipe_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_swipe;
                }
                break;
            }
            case 1247984932: {
                if(tag.equals("layout/item_event_speaker_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_event_speaker;
                }
                break;
            }
            case 1406413112: {
                if(tag.equals("layout/fragment_agenda_list_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_agenda_list;
                }
                break;
            }
            case 1525161868: {
                // This tag and fragment_init_profile_interest_domains differ only in one word, yet
                // their full strings differ, so the equals checks keep them apart even though both
                // belong to the same family of profile setup layouts.
                if(tag.equals("layout/fragment_init_profile_own_domains_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_init_profile_own_domains;
                }
                break;
            }
            case 1530931501: {
                if(tag.equals("layout/item_profile_interest_domain_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_profile_interest_domain;
                }
                break;
            }
            case 1541736296: {
                if(tag.equals("layout/fragment_message_center_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_message_center;
                }
                break;
            }
            case 1589688609: {
                if(tag.equals("layout/fragment_event_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_event;
                }
                break;
            }
            case 1621675105: {
                if(tag.equals("layout/fragment_conversation_list_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_conversation_list;
                }
                break;
            }
            case 1660854833: {
                if(tag.equals("layout/fragment_recover_password_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_recover_password;
                }
                break;
            }
            case 1771501908: {
                if(tag.equals("layout/fragment_about_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_about;
                }
                break;
            }
            case 1804851099: {
                if(tag.equals("layout/item_swipe_not_logged_in_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_swipe_not_logged_in;
                }
                break;
            }
            case 1863431853: {
                if(tag.equals("layout/item_attendees_list_tag_others_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_attendees_list_tag_others;
                }
                break;
            }
            case 2072118195: {
                if(tag.equals("layout/item_speakers_list_0")) {
                    return net.zenvevik.howtoweb.R.layout.item_speakers_list;
                }
                break;
            }
            case 2130375724: {
                // To add a new layout, its tag must get a case here whose label is the hashCode of
                // the exact tag string, plus a return of the same constant that getDataBinder
                // switches on. A wrong label simply makes the tag resolve to 0.
                if(tag.equals("layout/fragment_profile_add_own_domain_0")) {
                    return net.zenvevik.howtoweb.R.layout.fragment_profile_add_own_domain;
                }
                break;
            }
        }
        // Reached after any break above and for any hash with no case, so an unrecognised tag
        // always ends here with 0 rather than an exception.
        return 0;
    }
    /**
     * Returns the name stored at position localId in the lookup array, or null when the id is
     * outside the array. The id is used purely as an index; nothing here checks that it came from
     * any particular source.
     */
    String convertBrIdToString(int localId) {
        // Both bounds matter: a negative id or one at or past the array's length would otherwise
        // throw ArrayIndexOutOfBoundsException. With the 67 entries below, 0 gives "_all", 66
        // gives "waitingReply", and 67 or -1 give null.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            return InnerBrLookup.sKeys[localId];
        }
        return null;
    }
    /**
     * Kept in a nested class so the array is only built when convertBrIdToString first touches it;
     * the Java runtime initialises a class's static fields on first use, so code that never
     * converts an id never creates the array.
     */
    private static class InnerBrLookup {
        /**
         * Position is the whole mapping: index 0 is "_all" and the rest follow in character order,
         * so inserting or removing a name in the middle shifts the name returned for every later
         * id. The field is not final, so other code in this class could replace the array, and the
         * bounds check above reads its current length on each call.
         */
        static String[] sKeys = new String[]{
            "_all",
            "activePath",
            "activeTab",
            "activity",
            "addPhotoClickListener",
            "appName",
            "appVersion",
            "attendee",
            "attendees",
            "avatarVisible",
            "conferenceLocation",
            "contact",
            "contactDomains",
            "contactInterests",
            "contactName",
            "contacts",
            "continueClickListener",
            "conversationStarted",
            "conversationStatus",
            "conversations",
            "descriptionListener",
            "directionsListener",
            "dirtyData",
            "eventList",
            "events",
            "firebaseSubscribed",
            "firstDayTabListener",
            "founders",
            "fragment",
            "fromSwipeFragment",
            "holder",
            "host",
            "hoursList",
            "imageUrl",
            "interestDomains",
            "item",
            "keyboardOpen",
            "lastInSequence",
            "loaded",
            "loading",
            "loadingMessage",
            "localProfileImage",
            "messageActionsActivated",
            "messageSent",
            "messages",
            "myDomains",
            "myMessage",
            "onClick",
            "onClickListener",
            "profile",
            "profileImageLoading",
            "query",
            "searchAttendee",
            "secondDayTabListener",
            "sendAllowed",
            "sendIntroAllowed",
            "skipLoginText",
            "speakersNames",
            "startup",
            "startupList",
            "status",
            "statusIconId",
            "syncing",
            "unreadMessageCount",
            "userLoggedIn",
            "viewModel",
            "waitingReply"
        };
    }
}
