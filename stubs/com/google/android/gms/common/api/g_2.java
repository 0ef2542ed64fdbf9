// com.google.android.gms.common.api.g_2 stands for com.google.android.gms.common.api.HasApiKey
// (the client interface).
package com.google.android.gms.common.api;

public interface g_2<O extends Api.ApiOptions> extends HasApiKey<O> {
}
