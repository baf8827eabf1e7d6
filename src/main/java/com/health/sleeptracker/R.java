package com.health.sleeptracker;

public final class R {
  public static final class anim {
  }

  public static final class array {
  }

  public static final class attr {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  public static final class font {
  }

  public static final class id {
  }

  public static final class layout {
  }

  public static final class menu {
  }

  public static final class mipmap {
  }

  public static final class navigation {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
    public static final int[] EasyTabIndicator = { 2131034245, 2131034246, 2131034247, 2131034248, 2131034249};
    public static final int[] LoopView = { 2131034273, 2131034274};
    public static final int[] MoveImageView = { 2131035171, 2131035211, 2131035281, 2131035282, 2131035287, 2131035775, 2131035776};
    public static final int[] PolygonImageView = { 2131034611, 2131034612, 2131034613, 2131034614, 2131034615, 2131034616, 2131034617};
    public static final int[] Ratings = { 2131034466, 2131034785, 2131035436, 2131035489, 2131035747};
    public static final int[] SecView = { 2131034210, 2131034211, 2131034212, 2131034213, 2131034214, 2131034215};
    public static final int[] ShadowImageView = { 2131034112, 2131034113, 2131034114, 2131034115, 2131034116, 2131034117};
    public static final int[] ShimmerFrameLayout = { 2131034609, 2131034610};
    public static final int[] ShimmerLayout = { 2131034716, 2131034717};
    public static final int[] ShuffleDigitView = { 2131034741, 2131034742};
    public static final int[] Stir = { 2131034850, 2131034851, 2131034852, 2131034853, 2131034854, 2131034855, 2131034856, 2131034857, 2131034858, 2131034859, 2131034860, 2131034861, 2131034862, 2131034863, 2131034864, 2131034865};
    public static final int[] Tab = { 2131034217, 2131035678, 2131035739};
    public static final int[] TabLayout = { 2131034427, 2131034428, 2131035108, 2131035109};
    public static final int[] TipLayout = { 2131035327, 2131035328, 2131035329, 2131035330, 2131035331, 2131035332, 2131035333, 2131035334, 2131035335};
    public static final int[] TrangleShadowImageView = { 2131035385, 2131035386};
    public static final int[] areaBar = { 2131034745, 2131034746, 2131034869, 2131035170, 2131035427};
    public static final int[] maskView = { 2131035754, 2131035834, 2131035849, 2131035850, 2131035851, 2131035853, 2131035854, 2131035858};
    public static final int[] progressButton = { 2131034680, 2131034789, 2131034790, 2131034791, 2131034792, 2131035061, 2131035062, 2131035063, 2131035064, 2131035065, 2131035066, 2131035395, 2131035396, 2131035397, 2131035398, 2131035399, 2131035400, 2131035401, 2131035402, 2131035404, 2131035405, 2131035406, 2131035407, 2131035543, 2131035544, 2131035547, 2131035550, 2131035904};
  }

  public static final class xml {
  }
}
