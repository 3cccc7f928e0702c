/*
 * Two-level map: a raw TreeMap keeps outer keys K sorted and holds, for each, a MultiHashMap from
 * inner keys V1 to lists of V2. put creates the inner map the first time an outer key appears, and
 * every reader goes through getInnerMap. The getAllValues variants walk outer keys in sorted order
 * and inner keys in hash order, collecting either the value at one list position or whole lists.
 */
package ObroZo.MultiMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class TreeMultiHashMap<K,V1,V2> extends TreeMap implements Serializable
{
    private static final long serialVersionUID = 1L;
    
	/**
	 * Unchecked cast of the raw TreeMap value; an unknown key yields null, so methods that call
	 * straight through it need an existing key.
	 */
	public MultiHashMap<V1,V2> getInnerMap(K key) {return ((MultiHashMap<V1,V2>)super.get(key));}

    public ArrayList<V2> get(K key, V1 value1)
    {
        ArrayList<V2> values=null;
        if(this.containsKey(key))
        {
            MultiHashMap<V1,V2> innerMap=this.getInnerMap(key);
            // Gives the whole list stored under value1, or null when key is unknown.
            values=(ArrayList<V2>)(innerMap.get(value1));
        }
        return values;
    }
    
    public V2 get(K key, V1 value1, int position) {return this.getInnerMap(key).get(value1, position);	}
    
    public HashMap<V1,V2> getAllValues(K key, int position) {return this.getInnerMap(key).getHashMap(position);}
    

    public ArrayList<V2> getAllValuesOfInnerKey(V1 value, int position)
    {
        ArrayList<V2> values=new ArrayList<V2>();
        // Compares every inner key with equals instead of looking value up directly; each match
        // adds the entry at position, in outer-key order.
        for(K k : this.keySet())
            for(V1 v1 : this.keySet(k))
                if(v1.equals(value))
                    values.add(this.get(k, v1,position));

        return values;
    }
    
    public ArrayList<V2> getAllValues(int position)
    {
        ArrayList<V2> values=new ArrayList<V2>();
        for(K k : this.keySet())
            for(V1 v1 : this.keySet(k))
                values.add(this.get(k, v1,position));

        return values;
    }
    
    /**
     * WARNING : a value2 can be added severall times if severall key are in subKeyTreeSet and the v1 key exists for these keys...
     */
    public MultiTreeMap<K,V2> getAllValues(TreeSet<K> subKeyTreeSet, V1 v1)
    {
        MultiTreeMap<K,V2> values=new MultiTreeMap<K,V2>();
        // Keys come out in the TreeSet's sort order, and the result is itself a MultiTreeMap, so
        // it stays sorted by K.
        Iterator<K> it=subKeyTreeSet.iterator();
        
        K key;
        while(it.hasNext())
        {
            key=it.next();
            // Appends the whole inner list for v1 under key.
            values.putAll(key, this.get(key, v1));
        }           

        return values;
    }

    public TreeSet<K> getKeyTreeSet(V1 v1)
    {
        TreeSet<K> keysForV1=new TreeSet<K>();
        Set<K> keys=this.keySet();
        // Scans every outer key; if only outer keys 1 and 3 were put with v1, the result is {1,
        // 3}.
        for(K k : keys)
            if(this.getInnerMap(k).containsKey(v1))
               keysForV1.add(k);
        return keysForV1;
    }

    public void put(K key, V1 value1, V2 value2)
    {
        // The inner map is created lazily; after that, each call appends value2 to the list under
        // value1, so repeated puts of the same triple keep duplicates.
        if(!this.containsKey(key))
                super.put(key, new MultiHashMap<V1,V2>());
        this.getInnerMap(key).put(value1, value2);
    }



    public Set<K> keySet()
    {
        return super.keySet();
    }

    /**
     * getInnerMap returns null for an unknown key, so this throws NullPointerException.
     */
    public Set<V1> keySet(K key)
    {
        return this.getInnerMap(key).keySet();
    }


    /**
     * Both casts turn the raw TreeMap keys back into K, and both calls throw
     * NoSuchElementException on an empty map.
     */
    public K firstKey() {return (K) super.firstKey();}
    public K lastKey() {return (K) super.lastKey();}
    
  
}
