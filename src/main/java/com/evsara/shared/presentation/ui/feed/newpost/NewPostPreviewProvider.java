/*
 * Supplies three fixed new-post screen states to Compose previews through the
 * PreviewParameterProvider sequence. Every state shares the same empty input field. The states
 * vary the title, the button label, the attached picture list and two boolean flags. Together they
 * cover an empty new post, a new post holding five remote pictures, and an edited post with one
 * picture.
 */
package com.evsara.shared.presentation.ui.feed.newpost;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import com.evsara.shared.presentation.ui.feed.newpost.models.PostPicture;

import giveaway.model.InputFieldViewData;

import com.evsara.shared.presentation.ui.feed.newpost.models.NewFeedPostViewState;

import preview.PreviewParameterProvider;

@StabilityInferred(parameters = 1)
public final class NewPostPreviewProvider implements PreviewParameterProvider<NewFeedPostViewState> {
    public static final int $stable = 0;

    @Override
    @NonNull
    public Sequence<NewFeedPostViewState> getValues() {
        // The sequence order sets the preview order. The empty post comes first with its first
        // flag true and second false, then five pictures with both flags true, then the edit case
        // with both flags false.
        return SequencesKt.sequenceOf(new NewFeedPostViewState[]{new NewFeedPostViewState("New Post", "Post", new InputFieldViewData("", null, false),
                CollectionsKt.emptyList(), true, false),
                new NewFeedPostViewState("New Post", "Post", new InputFieldViewData("", null, false),
                CollectionsKt.listOf(new PostPicture.Remote[]{new PostPicture.Remote(1, ""), new PostPicture.Remote(2, ""),
                new PostPicture.Remote(3, ""), new PostPicture.Remote(4, ""), new PostPicture.Remote(5, "")}), true, true),
                new NewFeedPostViewState("Edit Post", "Edit", new InputFieldViewData("", null, false),
                CollectionsKt.listOf(new PostPicture.Remote(1, "")), false, false)});
    }
}
