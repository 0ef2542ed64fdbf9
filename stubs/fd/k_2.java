// Stand-in for com.google.android.gms.auth.api.identity.SignInClient (play-services-auth Google
// sign-in, obfuscated as fd.k_2; not served here). There is no Google account on this device, so
// every sign-in is refused, as the library refuses it when no credential matches.
package fd;

import android.content.Intent;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class k_2 {
    k_2() {
    }

    public Task<c_2> beginSignIn(b_2 request) {
        return Tasks.forException(noAccount());
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        throw noAccount();
    }

    private static ApiException noAccount() {
        return new ApiException(new Status(CommonStatusCodes.CANCELED, "Cannot find a matching credential."));
    }
}
