// Stand-in for the OpenMediation ad SDK, not served here.
package com.openmediation.sdk.utils.model;

public class Scene {
}
