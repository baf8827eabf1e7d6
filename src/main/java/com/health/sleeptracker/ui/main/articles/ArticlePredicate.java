/*
 * Adapts an article action handler to a Java Predicate: each test passes the element to the
 * handler and unboxes its result as a boolean.
 */
package com.health.sleeptracker.ui.main.articles;

import java.util.function.Predicate;

public final class ArticlePredicate implements Predicate {
    public final ArticleActionHandler function;

    public ArticlePredicate(ArticleActionHandler articleActionHandler) {
        this.function = articleActionHandler;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        ArticlesActivity.Companion companion = ArticlesActivity.Companion;
        // The handler must return a Boolean. Any other type fails the cast, and null fails on
        // unboxing.
        return (Boolean) this.function.invoke(obj);
    }
}
