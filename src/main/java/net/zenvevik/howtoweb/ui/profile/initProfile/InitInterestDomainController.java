/*
 * Final step of profile setup: the user toggles any number of interest domains from the view
 * model's list, and the selected ids are written into the profile as its interests and saved
 * through the view model. The controller registers itself as the view model's delegate when its
 * view is created and clears that on destroy, so save results come back through onProfileSaved or
 * onApiError. A successful save replaces the whole task with MainActivity, and a failed one offers
 * a retry of the same save. The toolbar's up arrow pops this controller and returns to the
 * previous step.
 */
package net.zenvevik.howtoweb.ui.profile.initProfile;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.fuse.conductor.BindingController;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentInitProfileInterestDomainsBinding;
import net.zenvevik.howtoweb.models.Profile;
import net.zenvevik.howtoweb.ui.MainActivity;
import net.zenvevik.howtoweb.ui.profile.ProfileDelegate;
import net.zenvevik.howtoweb.ui.profile.ProfileViewModel;
import net.zenvevik.howtoweb.ui.viewmodels.DomainSelectViewModel;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class InitInterestDomainController extends BindingController<FragmentInitProfileInterestDomainsBinding, ProfileViewModel> implements ProfileDelegate {

    @Override
    protected int onSelectLayout() {
        return R.layout.fragment_init_profile_interest_domains;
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
        binding.toolbar.setTitle(getApplicationContext().getString(R.string.toolbar_title_want_to_meet));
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
        viewModel.setDelegate(null);
        super.onDestroy();
    }

    /**
     * Toggles the tapped entry with no upper limit. position must index getInterestDomains(), and
     * item must be a DomainSelectViewModel or the cast throws.
     */
    public void onDomainClicked(Object item, int position, int group) {
        DomainSelectViewModel domain = (DomainSelectViewModel) item;
        if (domain.isSelected())
            setSelectedCategory(position, false);
        else
            setSelectedCategory(position, true);
    }

    public void setSelectedCategory(int position, boolean selected) {
        viewModel.getInterestDomains().get(position).setSelected(selected);
        // Refreshes every bound property so the list redraws the new selection state.
        notifyPropertyChanged(BR._all);
    }

    public void continueAndSaveClickListener(View v) {
        // No minimum applies here: with nothing selected, an empty list is saved as the interests.
        List<Integer> domainIds = new ArrayList<>();
        for (DomainSelectViewModel domain : viewModel.getInterestDomains())
            if (domain.isSelected())
                domainIds.add(domain.getId());
        Profile profile = viewModel.getProfile();
        profile.setInterests(domainIds);
        viewModel.setProfile(profile);
        viewModel.saveProfile();
    }

    @Override
    public void onProfileSaved() {
        // Shows loading while MainActivity is being started.
        viewModel.setLoading(true);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the setup task, so Back from MainActivity cannot
        // return to these steps.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onProfileDomainValidationFailed() {

    }

    @Override
    public void onApiError() {
        // Retry reruns saveProfile with the profile already set. The second action does nothing
        // and leaves the user on this step.
        Prompt.retry(getActivity(), R.string.error_generic_alert, () -> viewModel.saveProfile(), () -> {
        });
    }
}
