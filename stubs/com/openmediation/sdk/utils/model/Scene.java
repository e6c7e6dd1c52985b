// Stand-in for the OpenMediation ad SDK.
package com.openmediation.sdk.utils.model;

public class Scene {
}
