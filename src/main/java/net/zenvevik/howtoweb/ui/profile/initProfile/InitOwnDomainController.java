/*
 * Second setup step: the user picks one or two of their own domains, and these are stored on the
 * profile before the interest step opens. Taps toggle entries of getMyDomains() and refuse a third
 * selection with a toast, and Continue shows an alert when none is selected. Nothing is saved
 * here: the ids only go into the view model's profile, and saving happens in the interest step.
 * Like the other steps, the controller acts as the view model's delegate while it is alive and
 * reports API errors with a plain alert.
 */
package net.zenvevik.howtoweb.ui.profile.initProfile;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.fuse.conductor.BindingController;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentInitProfileOwnDomainsBinding;
import net.zenvevik.howtoweb.models.Profile;
import net.zenvevik.howtoweb.ui.profile.ProfileDelegate;
import net.zenvevik.howtoweb.ui.profile.ProfileViewModel;
import net.zenvevik.howtoweb.ui.viewmodels.DomainSelectViewModel;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class InitOwnDomainController extends BindingController<FragmentInitProfileOwnDomainsBinding, ProfileViewModel> implements ProfileDelegate {

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_init_profile_own_domains;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        viewModel.setDelegate(this);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_up_color); // set a custom icon for the default home button
        binding.toolbar.setTitle(getApplicationContext().getString(R.string.toolbar_title_I_am_a));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRouter().popCurrentController();
            }
        });
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.setDelegate(null);
    }

    public void onContinueClickListener(View v) {
        // Collects the ids of the selected entries in list order.
        List<Integer> domainIds = new ArrayList<>();
        for (DomainSelectViewModel domain : viewModel.getMyDomains())
            if (domain.isSelected())
                domainIds.add(domain.getId());
        // With an empty selection, the alert is shown, the profile is left untouched and the user
        // stays on this step.
        if (domainIds.size() == 0) {
            Prompt.alert(getActivity(), R.string.min_nr_of_tags_required);
        } else {
            Profile profile = viewModel.getProfile();
            profile.setDomains(domainIds);
            viewModel.setProfile(profile);
            // Pushed on top of this step, so the next step's up arrow pops back here.
            getRouter().pushController(RouterTransaction.with(new InitInterestDomainController()));
        }
    }

    public void onDomainClicked(Object item, int position, int group) {
        DomainSelectViewModel domain = (DomainSelectViewModel) item;
        // Deselecting is always allowed, and selecting only while fewer than two are selected. For
        // example, with two selected, a tap on a third shows the max-tags toast and changes
        // nothing.
        if (domain.isSelected())
            setSelectedCategory(position, false);
        else if (countSelectedTags() < 2)
            setSelectedCategory(position, true);
        else
            Notifier.toastLong(getActivity(), getApplicationContext().getString(R.string.max_tags_reached));
    }

    private void setSelectedCategory(int position, boolean selected) {
        viewModel.getMyDomains().get(position).setSelected(selected);
        // Rebinds all properties so the list shows the changed selection.
        notifyPropertyChanged(BR._all);
    }

    /**
     * Scans the whole list on each call to count selected entries for the two-selection cap.
     */
    private int countSelectedTags() {
        int count = 0;
        for (DomainSelectViewModel userCategory : viewModel.getMyDomains())
            if (userCategory.isSelected())
                count++;
        return count;
    }

    @Override
    public void onProfileSaved() {

    }

    @Override
    public void onProfileDomainValidationFailed() {

    }

    @Override
    public void onApiError() {
        // This step shows an alert only and offers no retry.
        Prompt.alert(getActivity(), R.string.error_generic_alert);
    }
}
