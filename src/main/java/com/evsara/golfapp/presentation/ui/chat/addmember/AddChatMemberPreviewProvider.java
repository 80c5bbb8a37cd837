package com.evsara.golfapp.presentation.ui.chat.addmember;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem;

import dm.l_2;

import kotlin.collections.u_2;
import kotlin.sequences.Sequence;
import kotlin.sequences.o_2;

import search.SearchState;
import chat.state.ScreenState;

import t0.h_2;

/**
 * Supplies sample screen states for previews of the add-member screen.
 */
@StabilityInferred(
    parameters = 1
)
public final class AddChatMemberPreviewProvider implements h_2<ScreenState> {
  public static final int stable = 0;

  @Override
  @l_2
  public Sequence<ScreenState> G() {
    // Loaded state with two sample customers and a facility. Its last flag is true, while it is
    // false in the other two loaded states.
    ScreenState loadedWithBuddies = new ScreenState.LoadedState(new SearchState("", false, u_2.O(new CustomerItem(0, "John Doe", "johndoe", ""), new CustomerItem(1, "Steve Jobs", "steveapple", "")), u_2.H(), false), new CustomerItem(1, "Example Golf Club", "", ""), false, true);
    ScreenState loadedEmpty = new ScreenState.LoadedState(new SearchState("", false, u_2.H(), u_2.H(), false), new CustomerItem(1, "Example Golf Club", "", ""), false, false);
    // Covers the case with no facility. The facility is null and the second SearchState flag is
    // true, unlike in the states above.
    ScreenState loadedWithoutFacility = new ScreenState.LoadedState(new SearchState("", true, u_2.H(), u_2.H(), false), null, false, false);
    // The loading state comes last, after the three loaded variants.
    return o_2.q(loadedWithBuddies, loadedEmpty, loadedWithoutFacility, ScreenState.Loading.INSTANCE);
  }
}
