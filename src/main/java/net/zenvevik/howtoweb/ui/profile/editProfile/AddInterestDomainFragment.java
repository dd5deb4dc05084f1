/*
 * Lets the user toggle interest domains in the profile view model's list and saves the selected
 * ids as the profile's interests. Once its view exists the fragment registers itself as the view
 * model's delegate, and it unregisters in onDestroy. A click flips one entry and shows Save. Save
 * gathers the ids and calls saveProfile, and the view model answers through the delegate
 * callbacks, which hide Save or report an error.
 */
package net.zenvevik.howtoweb.ui.profile.editProfile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.core.android.Notifier;
import net.zenvevik.fuse.databinding.BindingFragment;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentProfileInterestDomainBinding;
import net.zenvevik.howtoweb.models.Profile;
import net.zenvevik.howtoweb.ui.profile.ProfileDelegate;
import net.zenvevik.howtoweb.ui.profile.ProfileViewModel;
import net.zenvevik.howtoweb.ui.viewmodels.DomainSelectViewModel;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class AddInterestDomainFragment extends BindingFragment<FragmentProfileInterestDomainBinding, ProfileViewModel> implements ProfileDelegate {

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_profile_interest_domain;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.setDelegate(this);
    }

    /**
     * Toggles the clicked entry. position must index the view model's interest domain list,
     * because setSelectedCategory looks the entry up there rather than using item. Unlike the
     * own-domain screen, this one has no cap on selections.
     */
    public void onDomainClicked(Object item, int position, int group) {
        DomainSelectViewModel domain = (DomainSelectViewModel) item;

        if (domain.isSelected()) {
            setSelectedCategory(position, false);
        } else {
            setSelectedCategory(position, true);
        }

        binding.btnSave.setVisibility(View.VISIBLE);
    }

    public void setSelectedCategory(int position, boolean isChecked) {
        // Marks the data dirty, and BR._all refreshes every binding so the list redraws with the
        // new check state.
        viewModel.getInterestDomains().get(position).setSelected(isChecked);
        viewModel.setDirtyData(true);
        notifyPropertyChanged(BR._all);
    }

    public void onSaveClickListener(View v) {
        // Collects ids in list order. If nothing is selected, an empty list is still set as the
        // interests and sent to saveProfile.
        List<Integer> domainIds = new ArrayList<>();
        for (DomainSelectViewModel domain : viewModel.getInterestDomains()) {
            if (domain.isSelected()) domainIds.add(domain.getId());
        }

        Profile profile = viewModel.getProfile();
        profile.setInterests(domainIds);
        viewModel.setProfile(profile);
        viewModel.saveProfile();
    }

    @Override
    public void onProfileSaved() {
        // Hides Save until the next click makes it visible again.
        binding.btnSave.setVisibility(View.GONE);
    }

    @Override
    public void onApiError() {
        Prompt.alert(getActivity(), R.string.error_generic_alert);
    }

    @Override
    public void onProfileDomainValidationFailed() {
        Notifier.toast(getActivity(), getString(R.string.min_nr_of_tags_required));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.setDelegate(null);
    }
}
