package com.calbelor.ui.screen.search.gates

/**
 * Collects the gates screen's dependencies from the app's API components.
 */
interface GatesDependenciesComponent : GatesDependencies
