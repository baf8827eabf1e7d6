/*
 * Empty class marked with BindingBuildInfo; it has no members.
 */
package com.health.sleeptracker;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
