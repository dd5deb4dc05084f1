/*
 * Assigns each data-binding variable name an int id used by the setVariable switches of bindings.
 * Values run from 0 through 66 in ASCII order of the names, with one id per name, so no two names
 * share a number and each id equals the name's position in that order.
 */
package net.zenvevik.howtoweb;

public class BR {
  /**
   * _all is the id that data binding reserves for notifying that every property changed, as in
   * notifyPropertyChanged(BR._all).
   */
  public static final int _all = 0;

  /**
   * Because the ids are plain ints, passing one from a different BR class to setVariable is not
   * caught at compile time and can match a different variable.
   */
  public static final int activePath = 1;

  public static final int activeTab = 2;

  public static final int activity = 3;

  public static final int addPhotoClickListener = 4;

  public static final int appName = 5;

  public static final int appVersion = 6;

  public static final int attendee = 7;

  public static final int attendees = 8;

  public static final int avatarVisible = 9;

  public static final int conferenceLocation = 10;

  public static final int contact = 11;

  public static final int contactDomains = 12;

  public static final int contactInterests = 13;

  public static final int contactName = 14;

  public static final int contacts = 15;

  public static final int continueClickListener = 16;

  public static final int conversationStarted = 17;

  public static final int conversationStatus = 18;

  public static final int conversations = 19;

  public static final int descriptionListener = 20;

  public static final int directionsListener = 21;

  public static final int dirtyData = 22;

  public static final int eventList = 23;

  public static final int events = 24;

  public static final int firebaseSubscribed = 25;

  public static final int firstDayTabListener = 26;

  public static final int founders = 27;

  public static final int fragment = 28;

  public static final int fromSwipeFragment = 29;

  public static final int holder = 30;

  /**
   * FuseBrVariablesBinding.setVariable matches this value through net.zenvevik.fuse.databinding.BR.host,
   * so the two numbers must change together.
   */
  public static final int host = 31;

  public static final int hoursList = 32;

  public static final int imageUrl = 33;

  public static final int interestDomains = 34;

  public static final int item = 35;

  public static final int keyboardOpen = 36;

  public static final int lastInSequence = 37;

  /**
   * loaded, loading and loadingMessage are separate ids, so notifying a change to one of them does
   * not by itself refresh expressions that read the others.
   */
  public static final int loaded = 38;

  public static final int loading = 39;

  public static final int loadingMessage = 40;

  public static final int localProfileImage = 41;

  public static final int messageActionsActivated = 42;

  public static final int messageSent = 43;

  public static final int messages = 44;

  public static final int myDomains = 45;

  public static final int myMessage = 46;

  public static final int onClick = 47;

  public static final int onClickListener = 48;

  public static final int profile = 49;

  public static final int profileImageLoading = 50;

  public static final int query = 51;

  public static final int searchAttendee = 52;

  public static final int secondDayTabListener = 53;

  public static final int sendAllowed = 54;

  public static final int sendIntroAllowed = 55;

  public static final int skipLoginText = 56;

  public static final int speakersNames = 57;

  public static final int startup = 58;

  public static final int startupList = 59;

  public static final int status = 60;

  public static final int statusIconId = 61;

  public static final int syncing = 62;

  public static final int unreadMessageCount = 63;

  public static final int userLoggedIn = 64;

  /**
   * FuseBrVariablesBinding.setVariable matches this value through net.zenvevik.fuse.databinding.BR.viewModel,
   * so the two numbers must change together.
   */
  public static final int viewModel = 65;

  /**
   * At 66, waitingReply is the highest id, so the table holds 67 ids, counting _all at 0.
   */
  public static final int waitingReply = 66;
}
