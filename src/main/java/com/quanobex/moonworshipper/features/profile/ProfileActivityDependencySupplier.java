/*
 * Captures a ProfileActivity and an m2_2 value as a Kotlin no-argument function; invoke passes
 * both to EditProfileDialogContent.invokeConfirm and returns its result.
 */
package com.quanobex.moonworshipper.features.profile;

import j1.m2_2;

public final class ProfileActivityDependencySupplier implements kotlin.jvm.functions.Function0 {
    public final ProfileActivity activity;
    public final m2_2 source;

    public ProfileActivityDependencySupplier(ProfileActivity activity, m2_2 source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return ProfileActivity.EditProfileDialogContent.invokeConfirm(activity, source);
    }
}
