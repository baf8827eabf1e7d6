package com.mitavio.sdk.api.bean;

import java.util.List;

/** The ad configuration: the app's placements, each with its units. */
public final class OMAdConfig {
    public List<OMAdPlacement> placements;

    /**
     * One placement: its id and name, the loading strategy picked by its level (0 cached
     * worker, 1 loader worker, 2 cached bidding, 3 placement loader), how many ads it keeps
     * ready, and its units. The strategies read the level under the name they know it by
     * (strategyType, type, strategyConfig, bidType, adType, rank) and the cache size as capacity.
     */
    public static final class OMAdPlacement {
        public final int level;
        public final String placementId;
        public final int cacheSize;
        public final String placementName;
        public final List<OMAdInfoInner> adInfos;

        public OMAdPlacement(int level, String placementId, int cacheSize, String placementName,
                             List<OMAdInfoInner> adInfos) {
            this.level = level;
            this.placementId = placementId;
            this.cacheSize = cacheSize;
            this.placementName = placementName;
            this.adInfos = adInfos;
        }

        public int getStrategyType() { return level; }
        public int getType() { return level; }
        public int getStrategyConfig() { return level; }
        public int getBidType() { return level; }
        public int getAdType() { return level; }
        public int getRank() { return level; }
        public int getStrategyId() { return level; }
        public int getCapacity() { return cacheSize; }
        public int getCacheSize() { return cacheSize; }
        public String getPlacementId() { return placementId; }
        public String getPlacementName() { return placementName; }
        public List<OMAdInfoInner> getAdInfos() { return adInfos; }
    }
}
