package com.health.sleeptracker.network
