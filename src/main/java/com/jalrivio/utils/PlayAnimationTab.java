package com.jalrivio.utils;

/**
 * A page that plays its card animation when its tab is selected.
 */
public interface PlayAnimationTab {
    void SelectedTabAnimation();
}
