/*
 * Registers the FirebaseDynamicLinks component with Firebase. It declares that the component needs
 * FirebaseApp, may use AnalyticsConnector and is built by DynamicLinksComponentFactory.
 */
package com.google.firebase.dynamiclinks.internal;

import androidx.annotation.Keep;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.Arrays;
import java.util.List;

@Keep
public final class FirebaseDynamicLinkRegistrar implements ComponentRegistrar {
  @Override
  @Keep
  public final List<Component<?>> getComponents() {
    return Arrays.asList(
        Component.builder(FirebaseDynamicLinks.class)
            .add(Dependency.required(FirebaseApp.class))
            .add(Dependency.optional(AnalyticsConnector.class))
            .factory(DynamicLinksComponentFactory.instance)
            .build());
  }
}
