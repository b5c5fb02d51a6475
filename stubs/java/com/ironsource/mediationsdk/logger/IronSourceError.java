// Stand-in for IronSource's com.ironsource.mediationsdk.logger.IronSourceError (not served as a
// jar); the stand-ins never create one.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
