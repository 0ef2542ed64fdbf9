/*
 * Implements h_2 by passing its e_2 container to FirebaseInstallationsRegistrar.a and returning
 * that result.
 */
package app.installations;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import vf.e_2;
import vf.h_2;

public final class InstallationsComponentFactory implements h_2 {
    @Override // vf.h_2
    public final Object a(e_2 container) {
        return FirebaseInstallationsRegistrar.a(container);
    }
}
