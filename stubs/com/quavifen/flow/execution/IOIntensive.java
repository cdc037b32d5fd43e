// Stand-in for the gateway's callout API: marks a callout that does I/O.
package com.quavifen.flow.execution;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IOIntensive {
}
