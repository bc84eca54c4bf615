/*
 * Generic BaseAdapter base that owns a mutable ArrayList of items and leaves getView to
 * subclasses. The list is null unless passed to the constructor. insert, add, addAll, getItems,
 * getData and setItems each create it on first use. The methods that change the list finish with
 * notifyDataSetChanged so the attached view redraws. getItem and getItemId map a position straight
 * to the list index.
 */
package com.cyrebex.selftestplatfrom.adapter.h;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ListDataAdapter<T> extends BaseAdapter {

    protected Context context;
    public ArrayList<T> items;

    public ListDataAdapter(Context context) {
        this.context = context;
    }

    public ListDataAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 位置添加
     */
    public void insert(int position, T t) {
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
        // A null element is dropped without notifying, but the empty list has already been created
        // by then.
        if (t == null) {
            return;
        }
        // position must be from 0 to size inclusive, or ArrayList.add throws
        // IndexOutOfBoundsException.
        this.items.add(position, t);
        notifyDataSetChanged();
    }

    /**
     * 添加
     */
    public void add(T t) {
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
        if (t == null) {
            return;
        }
        this.items.add(t);
        notifyDataSetChanged();
    }

    /**
     * 全部添加
     */
    public void addAll(ArrayList<T> ts) {
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
        if (ts == null) {
            return;
        }
        this.items.addAll(ts);
        notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }
        return this.items;
    }

    public ArrayList<T> getData() {
      if(items==null){
          this.items = new ArrayList<T>();
      }
       return this.items;
    }

    /**
     * 删除
     */
    public void removeAt(int position) {
        // Unlike the add methods, this does not create the list, so items must already be non-null
        // and position within range.
        this.items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 删除指定元素
     */
    public void remove(T t) {
        // Removes the first element equal to t. When nothing matches, the list is unchanged but
        // observers are still notified.
        this.items.remove(t);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that nothing has created yet counts as empty.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id does not stay with an element when the list
        // shifts.
        return position;
    }

    /**
     * 条目设置
     */
    public void setItems(ArrayList<T> items) {
        // The given elements are copied into the adapter's own list rather than kept by reference,
        // so later changes to the argument list do not reach the adapter. A null argument leaves
        // an empty list.
        if (this.items==null) {
            this.items = new ArrayList<>();
        }else{
            this.items.clear();
        }
        if (items==null) {
            this.items.clear();
            notifyDataSetChanged();
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
