/*
 * Runs a card-swiping screen in which contacts from SwipeViewModel, followed by one trailing
 * string card, are shown as a stack in a SwipeFlingAdapterView. The fragment and SwipeAdapter
 * share one list, adapterItemList. The view model's loading flag and its contacts property decide
 * when that list is cleared or rebuilt, and the fling listener removes the top entry as each card
 * leaves. Swiping left marks a contact for later, swiping right opens an intro dialog and tapping
 * a contact opens its attendee screen; emptying the stack or tapping the trailing card asks the
 * view model for new data.
 */
package net.zenvevik.howtoweb.ui.swipe;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.List;

import net.zenvevik.app.navigation.NavSpec;
import net.zenvevik.howtoweb.BR;
import net.zenvevik.howtoweb.R;
import net.zenvevik.howtoweb.databinding.FragmentSwipeBinding;
import net.zenvevik.howtoweb.models.Contact;
import net.zenvevik.howtoweb.ui.AppFragment;
import net.zenvevik.howtoweb.ui.chat.ConversationIntroDialog;
import net.zenvevik.howtoweb.ui.views.Prompt;
import net.zenvevik.ping.Ping;

public class SwipeFragment extends AppFragment<SwipeViewModel> implements SwipeViewModel.Delegate {

    public static final String TAG_FRAGMENT_SWIPE = "TAG_FRAGMENT_SWIPE";

    private List<Object> adapterItemList;
    private FragmentSwipeBinding binding;

    private SwipeFlingAdapterView flingContainer;
    private SwipeAdapter adapter;

    @Override
    protected int onInflateLayout() {
        return R.layout.fragment_swipe;
    }

    @Override
    protected void onBindView(View view, @Nullable Bundle savedInstanceState) {
        setTitle(R.string.title_swipe);
        // Set before binding so view model callbacks such as onApiError can reach this fragment
        // from the start; it is cleared in onDestroyView.
        viewModel.setDelegate(this);

        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);

        adapterItemList = new ArrayList<>();
        // While a load is running the stack starts empty and is filled later by
        // onViewModelPropertyChanged when contacts arrive.
        if (!viewModel.isLoading()) {
            setupItems();
        }
        adapter = new SwipeAdapter();
        // The adapter keeps this same list object, so what the adapter shows is whatever
        // adapterItemList holds after setItems or removeFirstItem.
        adapter.setItems(adapterItemList);
        flingContainer = binding.swipeFling;
        flingContainer.setAdapter(adapter);
        flingContainer.setFlingListener(flingListener);
        flingContainer.setOnItemClickListener(cardClickListener);

        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.setDelegate(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The messages item is only shown when the inflated menu contains it; otherwise the menu
        // is left as it is.
        if (menu.findItem(R.id.menu_item_messages) != null) {
            menu.findItem(R.id.menu_item_messages).setVisible(true);
        }
    }

    private void setupItems() {
        // Rebuilt from scratch on each call: with three contacts the list becomes those three
        // followed by the string, four entries in all.
        adapterItemList.clear();
        adapterItemList.addAll(viewModel.getContacts());
        // trailing non-contact card shown after the last contact
        adapterItemList.add("Test");
    }

    @Override
    protected void onViewModelPropertyChanged(int propertyId) {
        super.onViewModelPropertyChanged(propertyId);
        // Any property change while loading clears the stack. Once loading ends, only a contacts
        // change rebuilds it, and other properties keep the current cards. setItems runs in every
        // case to refresh the view.
        if (!viewModel.isLoading()) {
            if (propertyId == BR.contacts) {
                setupItems();
            }
        } else {
            adapterItemList.clear();
        }
        adapter.setItems(adapterItemList);
    }

    public void onLaterClick(View v) {
        View selectedView = flingContainer.getSelectedView();
        // Shows the right indicator at full strength, matching the leftward drag state in
        // onScroll, then flings the top card left, which ends in onLeftCardExit. Nothing happens
        // when no card is selected.
        if (selectedView != null && selectedView.findViewById(R.id.item_swipe_right_indicator) != null) {
            selectedView.findViewById(R.id.item_swipe_right_indicator).setAlpha(1f);
            flingContainer.getTopCardListener().selectLeft();
        }
    }

    public void onMeetClick(View v) {
        View selectedView = flingContainer.getSelectedView();
        // Mirror of onLaterClick: the left indicator goes opaque and the card is flung right,
        // which ends in onRightCardExit and the intro dialog.
        if (selectedView != null && selectedView.findViewById(R.id.item_swipe_left_indicator) != null) {
            selectedView.findViewById(R.id.item_swipe_left_indicator).setAlpha(1f);
            flingContainer.getTopCardListener().selectRight();
        }
    }

    public void onDoneClick(View v) {
        // Ignored while the view model reports loading, so a tap during a load requests nothing.
        if (!viewModel.isLoading()) {
            viewModel.requestNewData();
        }
    }

    @Override
    public void onApiError() {
        Prompt.retry(getContext(),
                R.string.error_generic_alert,
                () -> viewModel.requestNewData(),
                () -> getActivity().onBackPressed());
    }

    private SwipeFlingAdapterView.OnItemClickListener cardClickListener = (itemPosition, object) -> {
        // Contact cards open the attendee screen flagged as coming from this fragment; tapping the
        // trailing string card requests the next batch instead.
        if (object instanceof SwipeItemViewModel) {
            Ping.event("Meet", "Card Clicked");
            SwipeItemViewModel swipeItem = (SwipeItemViewModel) object;
            getNavigationService().navigateTo(
                    NavSpec.create("PATH_ATTENDEE")
                            .putParcelable("ARG_ATTENDEE", swipeItem.getContact())
                            .putBoolean("ARG_FROM_SWIPE_FRAGMENT", true));
        } else if (object instanceof String) {
            viewModel.requestNewData();
        }
    };

    public void sendIntro(Contact contact) {
        // The dialog receives the contact's id and profile display name, so the contact must have
        // a profile.
        ConversationIntroDialog.show(getFragmentManager(), contact.getId(), contact.getProfile().getDisplayName(), false, null);
    }

    private SwipeFlingAdapterView.onFlingListener flingListener = new SwipeFlingAdapterView.onFlingListener() {

        @Override
        public void removeFirstObjectInAdapter() {
            // The fling view calls this as the top card leaves; it drops index 0 of the shared
            // list.
            adapter.removeFirstItem();
        }

        @Override
        public void onLeftCardExit(Object object) {
            // Only contact cards record an action; the trailing string card leaves with no effect.
            if (object instanceof SwipeItemViewModel) {
                Ping.event("Meet", "Swipe Left");
                SwipeItemViewModel swipeItem = (SwipeItemViewModel) object;
                viewModel.markAsLater(swipeItem.getContact().getId());
            }
        }

        @Override
        public void onRightCardExit(Object object) {
            if (object instanceof SwipeItemViewModel) {
                Ping.event("Meet", "Swipe Right");
                SwipeItemViewModel swipeItem = (SwipeItemViewModel) object;
                sendIntro(swipeItem.getContact());
            }
        }

        @Override
        public void onAdapterAboutToEmpty(int itemsInAdapter) {
            // With one item left, which is the trailing string card when the list came from
            // setupItems, the view model is told the last item is showing. At zero the stack is
            // finished and fresh data is requested. Both steps are skipped while loading.
            if (!viewModel.isLoading() && itemsInAdapter == 1) {
                viewModel.setLastItem(true);
            } else if (!viewModel.isLoading() && itemsInAdapter == 0) {
                Ping.event("Meet", "Stack Completed");
                viewModel.requestNewData();
            }
        }

        @Override
        public void onScroll(float scrollProgressPercent) {
            View selectedView = flingContainer.getSelectedView();

            // Progress is negative for a leftward drag and positive for a rightward one. At -0.4
            // the right indicator gets alpha 0.4 and the left gets 0; at 0.7 the left gets 0.7 and
            // the right gets 0.
            if (selectedView != null && selectedView.findViewById(R.id.item_swipe_right_indicator) != null) {
                selectedView.findViewById(R.id.item_swipe_right_indicator)
                        .setAlpha(scrollProgressPercent < 0f ? -scrollProgressPercent : 0f);

                selectedView.findViewById(R.id.item_swipe_left_indicator)
                        .setAlpha(scrollProgressPercent > 0f ? scrollProgressPercent : 0f);
            }
        }
    };

}
