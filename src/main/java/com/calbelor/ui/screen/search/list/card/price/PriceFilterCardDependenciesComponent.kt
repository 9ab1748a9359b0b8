package com.calbelor.ui.screen.search.list.card.price

/**
 * PriceFilterCardDependencies as DaggerPriceFilterCardDependenciesComponent gathers them from the
 * app, profile, utils, filters, SDK, search and analytics components.
 */
interface PriceFilterCardDependenciesComponent : PriceFilterCardDependencies
