/*
 * Shows one attendee's profile and turns the layout's click callbacks into actions. Social links
 * open in an external viewer, there are write and chat entry points, and linked events and
 * startups lead to their own screens. Each action reads the attendee from the view model, so it
 * assumes the attendee and its profile are present. The fragment acts as the view model's delegate
 * while its view exists and as the message-sent listener for the conversation dialog.
 */
package net.zenvevik.howtoweb.ui.attendees;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentAttendeeDetailBinding;
import net.zenvevik.howtoweb.models.Startup;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.chat.ConversationIntroDialog;
import net.zenvevik.howtoweb.ui.speakers.EventSpeakerViewModel;

public class AttendeeDetailFragment extends AppFragment<AttendeeDetailViewModel>
        implements AttendeeDetailViewModel.Delegate, OnMessageSentListener {
    private FragmentAttendeeDetailBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_attendee_detail;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        setTitle(R.string.title_profile);
        viewModel.setDelegate(this);
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        // Requested here, when the view is bound, so onCreateOptionsMenu runs and can hide the
        // messages item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.menu_item_messages);
        // The menu must contain this id, because findItem returns null otherwise.
        item.setVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.setDelegate(null);
    }

    @Override
    public void onApiError() {

    }

    @Override
    public void onContactActionCompleted() {
        // Called by the view model after a contact action, and leaves this screen.
        getActivity().onBackPressed();
    }

    public void goToLinkedIn(View v) {
        // getProfile and getSocialMedia must be non-null, or the chain throws
        // NullPointerException. The same holds for each social link below.
        String linkedinId = viewModel.getAttendee().getProfile().getSocialMedia().getLinkedinId();
        if (!TextUtils.isEmpty(linkedinId)) {
            goToSocialMedia(String.format("https://linkedin.com/in/%s", linkedinId));
        }
    }

    public void goToTwitter(View v) {
        String twitterName = viewModel.getAttendee().getProfile().getSocialMedia().getTwitterHandle();
        if (!TextUtils.isEmpty(twitterName)) {
            goToSocialMedia(String.format("https://twitter.com/%s", twitterName));
        }
    }

    public void goToFacebook(View v) {
        String facebookId = viewModel.getAttendee().getProfile().getSocialMedia().getFacebookId();
        if (!TextUtils.isEmpty(facebookId)) {
            goToSocialMedia(String.format("https://www.facebook.com/%s", facebookId));
        }
    }

    public void goToWebsite(View v) {
        String website = viewModel.getAttendee().getProfile().getSocialMedia().getWebsite();
        // URLUtil.isValidUrl rejects a bare host with no scheme, such as "example.com", so no
        // intent is fired for it.
        if (URLUtil.isValidUrl(website)) {
            goToSocialMedia(website);
        }
    }

    private void goToSocialMedia(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The flag lets the view intent start from the fragment's context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public void onWriteClick(View v) {
        // Passing this as listener lets messageSent clear the swipe-origin flag once a message
        // goes out.
        ConversationIntroDialog.show(getFragmentManager(), viewModel.getAttendee().getId(),
                viewModel.getAttendee().getProfile().getDisplayName(), false, this);
    }

    public void onSeeClick(View v) {
        getNavigationService().navigateTo(NavSpec.create("PATH_CHAT").putInt("ARG_CONTACT_ID", viewModel.getAttendee().getId()));
    }

    public void onCloseClick(View v) {
        // The attendee is marked for later before leaving.
        viewModel.markAsLater();
        getActivity().onBackPressed();
    }

    public void onEventClicked(Object item, int position, int group) {
        // Items from the events list must be EventSpeakerViewModel instances, or the cast throws
        // ClassCastException.
        EventSpeakerViewModel eventSpeakerViewModel = (EventSpeakerViewModel) item;
        getNavigationService().navigateTo(NavSpec.create("PATH_EVENT").putParcelable("ARG_EVENT", eventSpeakerViewModel.getEvent()));
    }

    public void onStartupClicked(Object item, int position, int group) {
        // Items from the startups list must be Startup instances.
        Startup startup = (Startup) item;
        getNavigationService().navigateTo(NavSpec.create("PATH_STARTUP_DETAIL").putParcelable("ARG_STARTUP", startup));
    }

    @Override
    public void messageSent() {
        viewModel.setFromSwipeFragment(false);
    }
}
