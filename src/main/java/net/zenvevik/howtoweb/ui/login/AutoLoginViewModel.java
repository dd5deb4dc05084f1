/*
 * Decides at startup whether the app can go on, and publishes the outcome as a bindable integer
 * status. onCreate calls init, which sets loading and then asks the version service whether this
 * build is usable. An unusable build sets force-update and keeps a download URL. A logged-in user
 * has their account fetched once. Otherwise a Branch session is opened, and a token or an email
 * and password in its referring parameters is used to log in. Each outcome goes through setStatus;
 * a failed version check is only reported to the delegate, if one is set.
 */
package net.zenvevik.howtoweb.ui.login;

import android.content.Context;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.branch.referral.Branch;

import javax.inject.Inject;

import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.services.Storage;
import net.zenvevik.howtoweb.services.UserService;
import net.zenvevik.howtoweb.services.VersionService;
import net.zenvevik.howtoweb.ui.AppViewModel;
import net.zenvevik.howtoweb.utils.ApiError;
import net.zenvevik.howtoweb.utils.FirebaseHelper;

public class AutoLoginViewModel extends AppViewModel {
    /**
     * Status codes exposed through getStatus and written only via setStatus; STATUS_LOADING is
     * what isLoading tests for.
     */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_NOT_LOGGED_IN = 3;
    public static final int STATUS_OK = 1;
    public static final int STATUS_LOGGED_IN = 4;
    public static final int STATUS_FORCE_UPDATE = 5;


    /**
     * Storage key for a one-shot flag: while it reads true (the default when absent),
     * subscribeFirebase subscribes and then writes false, so later calls do nothing.
     */
    public static final String FIREBASE_NOTIFICATIONS = "FIREBASE_NOTIFICATIONS";
    private final Storage storage;
    private final FirebaseHelper firebaseHelper;
    private UserService userService;
    private Branch branch;
    private Gson gson;
    private VersionService versionService;
    /**
     * Starts at 0, which equals STATUS_LOADING, even before init runs.
     */
    private int status;

    private Delegate delegate;
    /**
     * Assigned only in the force-update branch and left null otherwise.
     */
    private String downloadUrl;

    @Inject
    public AutoLoginViewModel(UserService userService, Branch branch, Gson gson, VersionService versionService,
                              Storage storage, FirebaseHelper firebaseHelper) {
        this.userService = userService;
        this.branch = branch;
        this.gson = gson;
        this.versionService = versionService;
        this.storage = storage;
        this.firebaseHelper = firebaseHelper;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        init();
        // Does not depend on the login outcome and runs on every create, but takes effect only
        // while the stored flag is still true.
        subscribeFirebase();
    }

    /**
     * Each call resets status to loading first, so bindings show loading until one of the branches
     * below sets a final status.
     */
    public void init() {
        setStatus(STATUS_LOADING);

        versionService
                .versionCheck()
                .subscribe(
                        versionCheck -> {
                            // The version check comes before the session checks, so an unusable
                            // build forces an update even for a logged-in user.
                            if (!versionCheck.isVersionUsable()) {
                                setStatus(STATUS_FORCE_UPDATE);
                                downloadUrl = versionCheck.getDownloadUrl();
                            } else if (userService.isLoggedIn()) {
                                // take(1) means only the first account emission sets the status;
                                // an account state equal to 3 maps to NOT_LOGGED_IN and any other
                                // state to OK.
                                userService.getAccount()
                                        .take(1)
                                        .subscribe(response ->
                                                        setStatus(response.getState() == 3 ? STATUS_NOT_LOGGED_IN : STATUS_OK),
                                                error -> {

                                                    // Only an ApiError carrying the invalid-token code
                                                    // maps to NOT_LOGGED_IN; other codes and any other
                                                    // throwable map to ERROR.
                                                    if (error instanceof ApiError) {
                                                        if (((ApiError) error).getApiErrorData().getErrorCode() == ApiError.ERROR_CODE_INVALID_TOKEN) {
                                                            setStatus(STATUS_NOT_LOGGED_IN);
                                                        } else {
                                                            setStatus(STATUS_ERROR);
                                                        }
                                                    } else {
                                                        setStatus(STATUS_ERROR);
                                                    }
                                                });
                            } else {
                                attemptBranchLogin();
                            }
                        },
                        e -> {
                            // The status is not changed here, so it stays LOADING; with no
                            // delegate set, nothing else reacts to the failure.
                            if (delegate != null) delegate.onApiError();
                        });

    }

    /**
     * Reached only when the build is usable and no user is logged in; each path through the
     * callback ends in a status.
     */
    private void attemptBranchLogin() {
        branch.initSession((referringParams, error) -> {
            if (error != null) {
                setStatus(STATUS_NOT_LOGGED_IN);
            } else if (referringParams != null) {
                // Turns the referring parameters back into JSON text and maps it onto
                // BranchResponse; keys missing from it leave fields null, which TextUtils.isEmpty
                // treats as empty.
                BranchResponse response = gson.fromJson(referringParams.toString(), BranchResponse.class);
                if (!TextUtils.isEmpty(response.token)) {
                    userService.loginToken(response.token)
                            .subscribe(loginResponse -> setStatus(STATUS_LOGGED_IN), loginError -> {
                                // Same error mapping as for getAccount.
                                if (loginError instanceof ApiError) {
                                    if (((ApiError) loginError).getApiErrorData().getErrorCode() == ApiError.ERROR_CODE_INVALID_TOKEN) {
                                        setStatus(STATUS_NOT_LOGGED_IN);
                                    } else {
                                        setStatus(STATUS_ERROR);
                                    }
                                } else {
                                    setStatus(STATUS_ERROR);
                                }
                            });
                } else if (!TextUtils.isEmpty(response.email) && !TextUtils.isEmpty(response.password)) {
                    userService.login(response.email, response.password)
                            .subscribe(loginResponse -> setStatus(STATUS_LOGGED_IN), loginError -> {
                                // Same error mapping as the token login.
                                if (loginError instanceof ApiError) {
                                    if (((ApiError) loginError).getApiErrorData().getErrorCode() == ApiError.ERROR_CODE_INVALID_TOKEN) {
                                        setStatus(STATUS_NOT_LOGGED_IN);
                                    } else {
                                        setStatus(STATUS_ERROR);
                                    }
                                } else {
                                    setStatus(STATUS_ERROR);
                                }
                            });
                } else {
                    setStatus(STATUS_NOT_LOGGED_IN);
                }
            } else {
                setStatus(STATUS_NOT_LOGGED_IN);
            }
        });
    }

    public void subscribeFirebase() {
        if (storage.getBoolean(FIREBASE_NOTIFICATIONS, true)) {
            firebaseHelper.subscribeToTopic("announcements_and_changes");
            // Records that the announcements topic is on, under a key named after the topic.
            storage.putBoolean("announcements_and_changes", true);
            storage.putBoolean(FIREBASE_NOTIFICATIONS, false);
        }
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isLoading() {
        return status == STATUS_LOADING;
    }

    /**
     * Every status change goes through here, so bindings on BR.status refresh for each outcome.
     */
    private void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }


    /**
     * Gson target: its field names must match the keys in the Branch parameters.
     */
    private static class BranchResponse {
        private String token;
        private String email;
        private String password;
    }

    interface Delegate {
        void onApiError();
    }
}
