/*
 * Supplies four fixed ScreenState values for the add chat member screen: loaded with two buddies,
 * loaded with an empty list, loaded without a facility, and loading.
 */
package com.evsara.golfapp.presentation.ui.chat.addmember;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem;

import dm.l_2;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.o_2;

import chat.ChatData;
import chat.state.ScreenState;

import t0.h_2;

@StabilityInferred(
    parameters = 1
)
public final class AddChatMemberPreviewProvider implements h_2<ScreenState> {
  public static final int stable = 0;

  @Override
  @l_2
  public Sequence<ScreenState> G() {
    // The buddy items use ids 0 and 1 with empty last strings, and the facility item reuses id 1.
    // The final ScreenState.Data flag is true only in this state.
    ScreenState loadedWithBuddies = new ScreenState.Data(new ChatData("", false, CollectionsKt.listOf(new CustomerItem(0, "John Doe", "johndoe", ""), new CustomerItem(1, "Steve Jobs", "steveapple", "")), CollectionsKt.emptyList(), false), new CustomerItem(1, "Example Golf Club", "", ""), false, true);
    // Uses the same facility item as above, but the buddy list is empty and the last flag is
    // false.
    ScreenState loadedEmpty = new ScreenState.Data(new ChatData("", false, CollectionsKt.emptyList(), CollectionsKt.emptyList(), false), new CustomerItem(1, "Example Golf Club", "", ""), false, false);
    // Covers the case with no facility. The facility is null and the second ChatData flag is
    // true, unlike in the states above.
    ScreenState loadedWithoutFacility = new ScreenState.Data(new ChatData("", true, CollectionsKt.emptyList(), CollectionsKt.emptyList(), false), null, false, false);
    // Loading is the shared static ScreenState.Loading.INSTANCE, while the three Data states are
    // built anew each time G() runs.
    return o_2.q(loadedWithBuddies, loadedEmpty, loadedWithoutFacility, ScreenState.Loading.INSTANCE);
  }
}
