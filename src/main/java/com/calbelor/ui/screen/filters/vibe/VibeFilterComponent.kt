/*
 * Empty interface that the view stores and casts to its Dagger component.
 */
package com.calbelor.ui.screen.filters.vibe

interface VibeFilterComponent {
}
