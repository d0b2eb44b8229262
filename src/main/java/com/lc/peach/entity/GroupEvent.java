package com.lc.peach.entity;

//凑团
public class GroupEvent {
}
