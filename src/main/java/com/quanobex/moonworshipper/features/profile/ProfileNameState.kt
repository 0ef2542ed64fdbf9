/*
 * Represents the profile name as loading, a guest name, or an editable name that also carries text
 * for editing.
 */
package com.quanobex.moonworshipper.features.profile

sealed class ProfileNameState {
    data object LoadingState : ProfileNameState()
    abstract class BaseName(val displayName: String) : ProfileNameState()
    class GuestName(displayName: String) : BaseName(displayName)
    class EditableName(displayName: String, val displayNameForEdit: String) : BaseName(displayName)
}
