// Stand-in for IronSource's com.ironsource.mediationsdk.model.Placement (not served as a jar).
package com.ironsource.mediationsdk.model;

public class Placement {
}
