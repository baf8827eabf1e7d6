package com.health.sleeptracker.ext
