/*
 * Orders syndicate issues by one chosen integer key: filled percentage, total amount, remaining
 * portions, or, for any other key, remaining percentage. Both values are compared as ints, and the
 * sign is flipped for descending order.
 */
package com.dallalio.activity;

import java.util.Comparator;

import com.dallalio.order.SyndicateInfoResponse;

public class IssueComparator implements Comparator {
    int sortKey;
    boolean ascending;

    public static final int BY_PROGRESS = 0;
    public static final int BY_AMOUNT = 1;
    public static final int BY_REMAIN = 2;

    public IssueComparator(int sortKey, boolean ascending) {
        this.sortKey = sortKey;
        this.ascending = ascending;
    }

    public int compareIssues(SyndicateInfoResponse p1, SyndicateInfoResponse p2) {
        int v1 = 0, v2 = 0, result = 0;

        switch (sortKey) {
            case BY_PROGRESS:
                // Integer percent filled: with 30 portions of which 6 remain, 6*100/30 = 20, so
                // the value is 80; an issue with zero portions counts as 0.
                v1 = p1.divPortionNum == 0 ? 0 : 100 - p1.remainPortionNum * 100 / p1.divPortionNum;
                v2 = p2.divPortionNum == 0 ? 0 : 100 - p2.remainPortionNum * 100 / p2.divPortionNum;
                break;
            case BY_AMOUNT:
                v1 = p1.totalAmount;
                v2 = p2.totalAmount;
                break;
            case BY_REMAIN:
                v1 = p1.remainPortionNum;
                v2 = p2.remainPortionNum;
                break;
            default:
                // remaining share in percent
                v1 = p1.divPortionNum == 0 ? 0 : p1.remainPortionNum * 100 / p1.divPortionNum;
                v2 = p2.divPortionNum == 0 ? 0 : p2.remainPortionNum * 100 / p2.divPortionNum;
                break;
        }

        // Comparing instead of subtracting keeps the sign right even where v1 - v2 would overflow.
        if (v1 > v2) {
            result = 1;
        } else if (v1 < v2) {
            result = -1;
        } else {
            result = 0;
        }

        // Example: BY_AMOUNT with totals 500 and 200 gives 1 ascending and -1 descending.
        return ascending ? result : -result;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareIssues((SyndicateInfoResponse)lhs, (SyndicateInfoResponse)rhs);
    }
}
