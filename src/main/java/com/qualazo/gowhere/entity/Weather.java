package com.qualazo.gowhere.entity;

/**
 * The weather of a city; TodayWeather keeps one, and reads the lookup's reply directly.
 */
public class Weather {
}
