/*
 * One-argument callback bound to an m2_2 value; invoke casts its argument to String, where null
 * passes and other types throw, then returns invokeNameChange's result.
 */
package com.quanobex.moonworshipper.features.profile;

import j1.m2_2;

import kotlin.jvm.functions.Function1;

public final class ProfileNameResultHandler implements Function1 {
    public final m2_2 source;

    public ProfileNameResultHandler(m2_2 source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        return ProfileActivity.EditProfileDialogBody.invokeNameChange(source, (String) value);
    }
}
