/*
 * Keeps one instance, created on the first c() call, that stores the latest float passed to
 * a(float). It forwards that value through getAdSessionStatePublisher() of each element of
 * a().a(). a(Context) builds d from the factory and calculator given to the constructor, passing
 * this as its callback. d() and e() dereference d, so a(Context) must run first.
 */
package com.iab.omid.library.toponad.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.toponad.walking.TreeWalker;

public class i implements d.a_2, com.iab.omid.library.toponad.devicevolume.c
{
  private static i f;
  private com.iab.omid.library.toponad.devicevolume.d d;
  private c e;
  private float a = 0.0F;
  private final com.iab.omid.library.toponad.devicevolume.e_2 b;
  private final com.iab.omid.library.toponad.devicevolume.b_2 c_3;
  
  public i(com.iab.omid.library.toponad.devicevolume.e_2 observerFactory, com.iab.omid.library.toponad.devicevolume.b_2 calculatorProvider)
  {
    this.b = observerFactory;
    this.c_3 = calculatorProvider;
  }
  
  public static i c()
  {
    if (f == null)
    {
      com.iab.omid.library.toponad.devicevolume.b_2 calculatorProvider = new com.iab.omid.library.toponad.devicevolume.b_2();
      com.iab.omid.library.toponad.devicevolume.e_2 observerFactory = new com.iab.omid.library.toponad.devicevolume.e_2();
      f = new i(observerFactory, calculatorProvider);
    }
    return f;
  }
  
  private c a()
  {
    if (this.e == null) {
      this.e = c.c();
    }
    return this.e;
  }
  
  public float b()
  {
    return this.a;
  }
  
  @Override
  public void a(float volume)
  {
    this.a = volume;
    for (com.iab.omid.library.toponad.adsession.a_2 adSession : a().a()) {
      adSession.getAdSessionStatePublisher().a(volume);
    }
  }
  
  @Override
  public void a(boolean active)
  {
    if (active) {
      TreeWalker.getInstance().h();
    } else {
      TreeWalker.getInstance().g();
    }
  }
  
  public void a(Context context)
  {
    com.iab.omid.library.toponad.devicevolume.a_2 calculator = this.c_3.a();
    // new Handler() binds to the calling thread's Looper, so this call must happen on a thread
    // that has one.
    this.d = this.b.a(new Handler(), context, calculator, this);
  }
  
  public void d()
  {
    // Registers this with b_2.g() before calling its e(); e() later calls TreeWalker, b_2.g() and
    // d in the reverse of this order.
    b_2.g().a(this);
    b_2.g().e();
    TreeWalker.getInstance().h();
    this.d.c();
  }
  
  public void e()
  {
    TreeWalker.getInstance().j();
    b_2.g().f();
    this.d.d();
  }
}
