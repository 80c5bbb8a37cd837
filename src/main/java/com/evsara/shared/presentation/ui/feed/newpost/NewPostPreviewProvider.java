package com.evsara.shared.presentation.ui.feed.newpost;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import media.PostImage;

import giveaway.model.InputFieldViewData;

import postform.ViewData;

import preview.PreviewParameterProvider;

@StabilityInferred(parameters = 1)
public final class NewPostPreviewProvider implements PreviewParameterProvider<ViewData> {
    public static final int $stable = 0;

    @Override
    @NonNull
    public Sequence<ViewData> getValues() {
        // Three previews in order: a new post with no images, a new post with five uploaded images
        // (ids 1 to 5), and an edited post with one image. All image strings and field texts are
        // empty.
        return SequencesKt.sequenceOf(new ViewData[]{new ViewData("New Post", "Post", new InputFieldViewData("", null, false, 6, null),
                CollectionsKt.emptyList(), true, false),
                new ViewData("New Post", "Post", new InputFieldViewData("", null, false, 6, null),
                CollectionsKt.listOf(new PostImage.Uploaded[]{new PostImage.Uploaded(1, ""), new PostImage.Uploaded(2, ""),
                new PostImage.Uploaded(3, ""), new PostImage.Uploaded(4, ""), new PostImage.Uploaded(5, "")}), true, true),
                new ViewData("Edit Post", "Edit", new InputFieldViewData("", null, false, 6, null),
                CollectionsKt.listOf(new PostImage.Uploaded(1, "")), false, false)});
    }
}
