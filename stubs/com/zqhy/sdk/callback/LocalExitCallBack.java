// Stand-in for the game SDK.
package com.zqhy.sdk.callback;

public interface LocalExitCallBack {
}
