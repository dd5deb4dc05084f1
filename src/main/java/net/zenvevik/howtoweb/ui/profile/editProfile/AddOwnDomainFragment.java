/*
 * Lets the user pick at most two of the view model's own domains and saves their ids as the
 * profile's domains. The fragment is the view model's delegate between onViewCreated and
 * onDestroy. Clicks go through onDomainClicked, which enforces the cap, updates the shared list
 * and shows Save. Save sends the selected ids through saveProfile, and the delegate callbacks hide
 * Save or show an alert or toast.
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
import net.zenvevik.howtoweb.databinding.FragmentProfileAddOwnDomainBinding;
import net.zenvevik.howtoweb.models.Profile;
import net.zenvevik.howtoweb.ui.profile.ProfileDelegate;
import net.zenvevik.howtoweb.ui.profile.ProfileViewModel;
import net.zenvevik.howtoweb.ui.viewmodels.DomainSelectViewModel;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class AddOwnDomainFragment extends BindingFragment<FragmentProfileAddOwnDomainBinding, ProfileViewModel> implements ProfileDelegate {

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_profile_add_own_domain;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.setDelegate(this);
    }

    public void onSaveClickListener(View v) {
        // Only entries still selected in the view model's list are sent, in list order. An empty
        // selection gives an empty domain list.
        List<Integer> domainIds = new ArrayList<>();
        for (DomainSelectViewModel domain : viewModel.getMyDomains()) {
            if (domain.isSelected()) domainIds.add(domain.getId());
        }

        Profile profile = viewModel.getProfile();
        profile.setDomains(domainIds);
        viewModel.setProfile(profile);
        viewModel.saveProfile();
    }

    /**
     * Deselecting is always allowed. Selecting is allowed only while fewer than two entries are
     * selected. For example, with two selected, a click on a third finds countSelectedTags() == 2,
     * so the selection stays as it is and the max-tags toast appears.
     */
    public void onDomainClicked(Object item, int position, int group) {
        DomainSelectViewModel domain = (DomainSelectViewModel) item;

        if (domain.isSelected()) {
            binding.btnSave.setVisibility(View.VISIBLE);
            setSelectedCategory(position, false);
        } else if (countSelectedTags() < 2) {
            binding.btnSave.setVisibility(View.VISIBLE);
            setSelectedCategory(position, true);
        } else {
            // Save visibility is left unchanged here because nothing was modified.
            Notifier.toastLong(getActivity(), getContext().getString(R.string.max_tags_reached));
        }
    }

    private void setSelectedCategory(int position, boolean isChecked) {
        viewModel.getMyDomains().get(position).setSelected(isChecked);
        viewModel.setDirtyData(true);
        notifyPropertyChanged(BR._all);
    }

    /**
     * Counts by scanning the whole list on each click, so the result always reflects the view
     * model's current state.
     */
    private int countSelectedTags() {
        int selectedTagCount = 0;
        for (DomainSelectViewModel userCategory : viewModel.getMyDomains()) {
            if (userCategory.isSelected()) {
                selectedTagCount++;
            }
        }
        return selectedTagCount;
    }

    @Override
    public void onProfileSaved() {
        // Hides Save after a successful save, and the next accepted click shows it again.
        binding.btnSave.setVisibility(View.GONE);
    }

    @Override
    public void onApiError() {
        Prompt.alert(getContext(), R.string.error_generic_alert);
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
