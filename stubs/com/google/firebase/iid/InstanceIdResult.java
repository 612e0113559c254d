// Stand-in for Firebase Instance ID (com.google.firebase.iid): the result of getInstanceId.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
