/*
 * Creates FirebaseDynamicLinksImpl inside the Firebase component container, taking the app and the
 * analytics connector from that container.
 */
package com.google.firebase.dynamiclinks.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Factory for {@link FirebaseDynamicLinksImpl}.
 */
public final class DynamicLinksComponentFactory implements ComponentFactory {
  /**
   * Shared stateless instance that the registrar passes as its factory.
   */
  public static final ComponentFactory instance = new DynamicLinksComponentFactory();

  @Override
  public final Object create(ComponentContainer container) {
    // AnalyticsConnector is declared optional in FirebaseDynamicLinkRegistrar, so the connector
    // given here may be absent.
    return new FirebaseDynamicLinksImpl(
        container.get(FirebaseApp.class), container.get(AnalyticsConnector.class));
  }
}
