/*
 * Shows the speakers list bound to SpeakersListViewModel and opens an attendee screen when a
 * speaker is tapped. The fragment registers itself as the model's delegate in onBindView and
 * clears it in onDestroyView, so a load failure raises a prompt only while a view exists. The
 * failure prompt offers a retry that reruns the model's getData, or goes back.
 */
package net.zenvevik.howtoweb.ui.speakers;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentSpeakersListBinding;
import net.zenvevik.howtoweb.models.Attendee;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.views.Prompt;

public class SpeakersListFragment extends AppFragment<SpeakersListViewModel> implements SpeakersListViewModel.Delegate {

    private FragmentSpeakersListBinding binding;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_speakers_list;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        setTitle(R.string.title_speakers);
        viewModel.setDelegate(this);

        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the messages item on this screen once the superclass call has filled the menu.
        menu.findItem(R.id.menu_item_messages).setVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        viewModel.setDelegate(null);
    }

    @Override
    public void onApiError() {
        // Retry calls getData again on the same model; cancel acts like the back button and leaves
        // the screen.
        Prompt.retry(getContext(), R.string.error_internet, viewModel::getData, () -> getActivity().onBackPressed());
    }

    public void onSpeakerClicked(Object object, int position, int group) {
        // Items bound to this list are Attendee instances; position and group are not used.
        Attendee attendee = (Attendee) object;

        // The selected Attendee is passed as a parcelable argument to the attendee route.
        getNavigationService().navigateTo(NavSpec.create("PATH_ATTENDEE")
                .putParcelable("ARG_ATTENDEE", attendee));
    }
}
